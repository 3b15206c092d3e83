/*
 * Builds a Swing battleship window with two 10x10 boards side by side: the left one shows the
 * player's NavyFleet, coloured by ship size, and the right one is a blank opponent board whose
 * cells get the mouse listener. creerinterfacejeu assembles everything, and EtatFlotte calls it
 * again to swap between two ship-name and count lists. The board-building methods refill the
 * shared quadrillage and quadrillage2 lists, and selectionnercase only reaches the cells held at
 * the time it is called. The remaining methods recolour cells and show modal dialogs.
 */
package vues;

import info1.network.Game;
import info1.network.Player;
import info1.ships.ICoord;
import info1.ships.JPanelCoords;
import info1.ships.NavyFleet;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.MouseListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class MenuJeu extends JFrame
{
	private JLabel lacase, toi, other;
	private JPanel  joueur, adversaire, fenetrejeu, plateau, plateauadverse, lesplateaux, viejoueur, vieadversaire;
	/**
	 * Ship names shown in the side panels, set by a GetStringBateau method before each rebuild.
	 */
	private String [] tabstring;
	/**
	 * Counts paired by index with tabstring; only the first tabstring.length entries are read.
	 */
	private int[] tabint;
	private JPanel thecase,thecaseadverse;
	/**
	 * False by default, which selects the Belgique lists until EtatFlotte is called with true.
	 */
	private boolean etat;
	/**
	 * Clickable cells of the opponent board, replaced each time an opponent board is built.
	 */
	private List<JPanelCoords> quadrillage;
	private Player player;
	private List<JButton> bouttonmaflotte;
	private List<JButton> bouttonflotteadverse;
	/**
	 * Text of every ship coordinate drawn on the player board, in fleet order, rebuilt on each
	 * call of InitialisePlateauJoueur.
	 */
	private List<String> ListeCordonnees;
	private List<JPanelCoords> quadrillage2;
	private Game magame;
	private ImagePanel img;
	private String unecoordonnee;
	private NavyFleet flotte;
	
	public MenuJeu(String titre, NavyFleet flotte)
	{
        super(titre);
        setPreferredSize(new Dimension(1000,800));
        pack();
        setLocationRelativeTo(null);
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        // The content pane is built here, when etat is still false, so the constructor takes the
        // Belgique branch of creerinterfacejeu; EtatFlotte builds it again for the other state. The
        // frame keeps the 1000x800 size from pack() above, and centring is based on that size.
        this.flotte = flotte;
        setContentPane(creerinterfacejeu(flotte));
	}
	
	/**
	 * Returns an 11x11 grid made of a top row of column letters, a left column of row numbers and
	 * 100 playable cells. It resets quadrillage so that it holds only this board's cells.
	 */
	public JPanel InitialisePlateauAdverse()
	{
        quadrillage = new ArrayList<JPanelCoords>();
        // Eleven rows and columns leave space for the header row and column, with 2-pixel gaps
        // between cells.
        final JPanel plateau = new JPanel(new GridLayout(11, 11, 2, 2));
        plateau.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        final String[] tab = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J" };
        for (int i = 0; i < 11; ++i) {
            for (int j = 0; j < 11; ++j) {
                // Row 0 takes letters through tab[j - 1], so j = 1 gives "A" and j = 10 gives "J".
                if (i == 0 && j != 0) {
                    this.lacase = new JLabel(tab[j - 1], JLabel.CENTER);
                    this.lacase.setBorder(BorderFactory.createLineBorder(Color.BLACK));
                    plateau.add(this.lacase);
                }
                else if (j == 0 && i != 0) {
                    this.lacase = new JLabel(String.valueOf(i), JLabel.CENTER);
                    this.lacase.setBorder(BorderFactory.createLineBorder(Color.BLACK));
                    plateau.add(this.lacase);
                }
                else if (i == 0 && j == 0) {
                    final JPanel lacell = new JPanel();
                    lacell.setBorder(BorderFactory.createLineBorder(Color.BLACK));
                    plateau.add(lacell);
                }
                else {
                    // Cells take (column, row), both from 1 to 10, so the top-left playable cell
                    // is (1, 1).
                    final JPanelCoords cell = new JPanelCoords(j, i);
                    cell.setBackground(new Color(233,233,233));
                    cell.setBorder(BorderFactory.createLineBorder(Color.BLACK));
                    plateau.add(cell);
                    quadrillage.add(cell);
                }
            }
        }
        return plateau;
    }
	
	/**
	 * Builds the same grid as InitialisePlateauAdverse and also replaces quadrillage with its new
	 * cells.
	 */
	public JPanel InitialisePlateauAdverse2(String coord)
	{
        quadrillage = new ArrayList<JPanelCoords>();
        final JPanel plateau = new JPanel(new GridLayout(11, 11, 2, 2));
        plateau.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        final String[] tab = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J" };
        for (int i = 0; i < 11; ++i) {
            for (int j = 0; j < 11; ++j) {
                if (i == 0 && j != 0) {
                    this.lacase = new JLabel(tab[j - 1], JLabel.CENTER);
                    this.lacase.setBorder(BorderFactory.createLineBorder(Color.BLACK));
                    plateau.add(this.lacase);
                }
                else if (j == 0 && i != 0) {
                    this.lacase = new JLabel(String.valueOf(i), JLabel.CENTER);
                    this.lacase.setBorder(BorderFactory.createLineBorder(Color.BLACK));
                    plateau.add(this.lacase);
                }
                else if (i == 0 && j == 0) {
                    final JPanel lacell = new JPanel();
                    lacell.setBorder(BorderFactory.createLineBorder(Color.BLACK));
                    plateau.add(lacell);
                }
                else {
                    final JPanelCoords cell = new JPanelCoords(j, i);
                    cell.setBackground(new Color(233,233,233));
                    cell.setBorder(BorderFactory.createLineBorder(Color.BLACK));
                    plateau.add(cell);
                    quadrillage.add(cell);
                }
            }
        }
        return plateau;
    }
	
	/**
	 * Builds the player's grid into the plateau field and then paints every cell that matches a
	 * coordinate of a fleet ship.
	 */
	public JPanel InitialisePlateauJoueur(NavyFleet flotte)
	{
        // A separate list, so rebuilding this board leaves the clickable opponent cells in
        // quadrillage as they are.
        quadrillage2 = new ArrayList<JPanelCoords>();
        plateau = new JPanel(new GridLayout(11, 11, 2, 2));
        plateau.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        final String[] tab = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J" };
        for (int i = 0; i < 11; ++i) {
            for (int j = 0; j < 11; ++j) {
                if (i == 0 && j != 0) {
                    this.lacase = new JLabel(tab[j - 1], JLabel.CENTER);
                    this.lacase.setBorder(BorderFactory.createLineBorder(Color.BLACK));
                    plateau.add(this.lacase);
                }
                else if (j == 0 && i != 0) {
                    this.lacase = new JLabel(String.valueOf(i), JLabel.CENTER);
                    this.lacase.setBorder(BorderFactory.createLineBorder(Color.BLACK));
                    plateau.add(this.lacase);
                }
                else if (i == 0 && j == 0) {
                    final JPanel lacell = new JPanel();
                    lacell.setBorder(BorderFactory.createLineBorder(Color.BLACK));
                    plateau.add(lacell);
                }
                else {
                    final JPanelCoords cell = new JPanelCoords(j, i);
                    cell.setBackground(new Color(233,233,233));
                    cell.setBorder(BorderFactory.createLineBorder(Color.BLACK));
                    plateau.add(cell);
                    quadrillage2.add(cell);
                }
            }
        }
        ListeCordonnees = new ArrayList<String>();
        
        // Colour each ship's cells according to its size
		for (int i = 0; i < flotte.getListe().size(); i++)
        {
        	// Sizes 1 to 5 each get their own colour; a ship of any other size is neither painted
        	// nor added to ListeCordonnees.
        	if (flotte.getListe().get(i).getSize() == 1)
        	{
        		List<ICoord> listecoordbateau = flotte.getListe().get(i).getCoords();
        		for (int j=0;j < listecoordbateau.size();j++)
        		{
        			// The match with a cell is exact text equality with getCoord(), so this
        			// concatenation must produce the same form as JPanelCoords uses.
        			unecoordonnee = listecoordbateau.get(j).getX() + String.valueOf(listecoordbateau.get(j).getY());
        			ListeCordonnees.add(unecoordonnee);
        			// Scans all 100 cells for each ship coordinate, so the cost is ships times
        			// their cells times 100.
        			for (JPanelCoords cell : quadrillage2)
        			{
        				if (unecoordonnee.equals(cell.getCoord()))
        				{
        					cell.setBackground(new Color(180,59,118));
        				}
        			}
        		}
        	}
        	else if (flotte.getListe().get(i).getSize() == 2)
        	{
        		List<ICoord> listecoordbateau = flotte.getListe().get(i).getCoords();
        		for (int j=0;j < listecoordbateau.size();j++)
        		{
        			unecoordonnee = listecoordbateau.get(j).getX() + String.valueOf(listecoordbateau.get(j).getY());
        			ListeCordonnees.add(unecoordonnee);
        			for (JPanelCoords cell : quadrillage2)
        			{
        				if (unecoordonnee.equals(cell.getCoord()))
        				{
        					cell.setBackground(new Color(192,158,227));
        				}
        			}
        		}
        	}
        	else if (flotte.getListe().get(i).getSize() == 3)
        	{
        		List<ICoord> listecoordbateau = flotte.getListe().get(i).getCoords();
        		for (int j=0;j < listecoordbateau.size();j++)
        		{
        			unecoordonnee = listecoordbateau.get(j).getX() + String.valueOf(listecoordbateau.get(j).getY());
        			ListeCordonnees.add(unecoordonnee);
        			for (JPanelCoords cell : quadrillage2)
        			{
        				if (unecoordonnee.equals(cell.getCoord()))
        				{
        					cell.setBackground(new Color(226,226,104));
        				}
        			}
        		}
        	}
        	else if (flotte.getListe().get(i).getSize() == 4)
        	{
        		List<ICoord> listecoordbateau = flotte.getListe().get(i).getCoords();
        		for (int j=0;j < listecoordbateau.size();j++)
        		{
        			unecoordonnee = listecoordbateau.get(j).getX() + String.valueOf(listecoordbateau.get(j).getY());
        			ListeCordonnees.add(unecoordonnee);
        			for (JPanelCoords cell : quadrillage2)
        			{
        				if (unecoordonnee.equals(cell.getCoord()))
        				{
        					cell.setBackground(new Color(248,9,53));
        				}
        			}
        		}
        	}
        	else if (flotte.getListe().get(i).getSize() == 5)
        	{
        		List<ICoord> listecoordbateau = flotte.getListe().get(i).getCoords();
        		for (int j=0;j < listecoordbateau.size();j++)
        		{
        			unecoordonnee = listecoordbateau.get(j).getX() + String.valueOf(listecoordbateau.get(j).getY());
        			ListeCordonnees.add(unecoordonnee);
        			for (JPanelCoords cell : quadrillage2)
        			{
        				if (unecoordonnee.equals(cell.getCoord()))
        				{
        					cell.setBackground(new Color (120,237,154));
        				}
        			}
        		}
        	}
        }
        return plateau;
    }
	
	/**
	 * Assembles the whole window and returns it as the new content pane: the player board with its
	 * ship panel on the west, and the opponent board with its panel on the east.
	 */
	public JPanel creerinterfacejeu(NavyFleet flotte)
	{
		// The path is relative, so it is resolved against the process working directory.
		File f = new File("img/ship.jpg");
		this.img = new ImagePanel();
		img.chargerImage(f);
		this.fenetrejeu = new JPanel(new BorderLayout());
		// Alpha 0 makes these panels fully transparent, so whatever img paints behind them stays
		// visible.
		this.fenetrejeu.setBackground(new Color(0,0,0,0));
		this.lesplateaux = new JPanel(new GridLayout(1,2));
		this.lesplateaux.setBackground(new Color(0,0,0,0));
		this.plateau = InitialisePlateauJoueur(flotte);
		// Built after the player board, so quadrillage ends up holding the opponent cells used by
		// selectionnercase.
		this.plateauadverse = InitialisePlateauAdverse();
		this.joueur = new JPanel(new BorderLayout());
		this.joueur.setBackground(new Color(0,0,0,0));
		this.toi = new JLabel("Player 1", JLabel.CENTER);
		this.viejoueur = new JPanel(new GridLayout(5,1));
		this.viejoueur.setBackground(new Color(0,0,0,0));
		this.vieadversaire = new JPanel(new GridLayout(5,1));
		this.vieadversaire.setBackground(new Color(0,0,0,0));
		
		// etat is set through EtatFlotte, which builds the interface again with it.
		if (this.etat == true)
		{
			this.GetStringBateauFrance();
			this.GetIntBateauFrance();			
		}
		
		else
		{
			this.GetStringBateauBelgique();
			this.GetIntBateauBelgique();
		}
		
		// Both panels list the same names and counts, so for Belgique the label "Croiseur" shows 2
		// on each side.
		this.bouttonmaflotte = new ArrayList<JButton>();
		
		for(int i=0;i<this.tabstring.length;i++)
		{			
			this.thecase = new JPanel (new BorderLayout());
			this.thecase.setBackground(new Color(0,0,0,0));
			JButton txt = new JButton(this.tabstring[i]);
			this.bouttonmaflotte.add (txt);
			this.thecase.add(txt, BorderLayout.WEST);
			// The count sits on the east side of its row, to the right of the ship's button.
			JLabel coeur = new JLabel (String.valueOf(this.tabint[i]));
			this.thecase.add (coeur, BorderLayout.EAST);
			this.viejoueur.add(this.thecase);
		}	
		
		
		this.bouttonflotteadverse = new ArrayList<JButton>();
		for(int j=0;j<this.tabstring.length;j++)
		{
			this.thecaseadverse = new JPanel (new BorderLayout());
			this.thecaseadverse.setBackground(new Color(0,0,0,0));
			JButton txtadverse = new JButton (this.tabstring[j]);
			this.bouttonflotteadverse.add (txtadverse);
			this.thecaseadverse.add (txtadverse, BorderLayout.WEST);
			JLabel coeuradverse = new JLabel (String.valueOf(this.tabint[j]));
			this.thecaseadverse.add (coeuradverse, BorderLayout.EAST);
			this.vieadversaire.add (this.thecaseadverse);
		}
		
		this.adversaire = new JPanel(new BorderLayout());
		this.adversaire.setBackground(new Color(0,0,0,0));
		this.other = new JLabel ("Player 2", JLabel.CENTER);
		
		this.joueur.add (this.toi, BorderLayout.SOUTH);
		this.joueur.add (this.plateau, BorderLayout.CENTER);
		this.adversaire.add (this.other, BorderLayout.SOUTH);
		this.adversaire.add (this.plateauadverse, BorderLayout.CENTER);
		this.joueur.add (this.viejoueur, BorderLayout.WEST);
		this.adversaire.add (this.vieadversaire, BorderLayout.EAST);
		this.lesplateaux.add (this.joueur);
		this.lesplateaux.add (this.adversaire);
		this.fenetrejeu.add(this.lesplateaux, BorderLayout.CENTER);
		// 900x690 stays inside the 1000x800 frame set by the constructor.
		this.fenetrejeu.setPreferredSize(new Dimension(900,690));
		this.img.add(this.fenetrejeu);
		return (this.img);
	}
	
	/**
	 * Builds the interface again with the France (true) or Belgique (false) lists, so
	 * selectionnercase must come after it. Returns its argument unchanged.
	 */
	public boolean EtatFlotte(boolean etat)
	{
		// The field has to be set before the rebuild, since creerinterfacejeu reads it to choose
		// the lists.
		this.etat = etat;
		// Replaces every board and cell, so listeners attached earlier are left on cells that are
		// no longer shown.
		setContentPane(creerinterfacejeu(this.flotte));
		return (etat);
	}
	
	public void setPlayerVues(Player leplayer)
	{
		this.player = leplayer;
	}
	
	public Player getPlayerVues()
	{
		return (this.player);
	}

	/**
	 * Five names, which fill all five rows of each ship panel.
	 */
	public String [] GetStringBateauFrance()
	{
		this.tabstring = new String[] {"Porte-Avion", "Cuirass\u00e9", "Croiseur", "Torpilleur", "Sous-marin"};
		return (this.tabstring);
		
	}
	
	/**
	 * Four names, so one of the five rows in each ship panel stays empty.
	 */
	public String [] GetStringBateauBelgique()
	{
		this.tabstring = new String[] {"Cuirass\u00e9", "Croiseur", "Torpilleur", "Sous-marin"};
		return (this.tabstring);
	}
	
	/**
	 * Only the first five values are used by the interface, pairing "Porte-Avion" with 1 and
	 * "Sous-marin" with 1.
	 */
	public int [] GetIntBateauFrance()
	{
		this.tabint = new int[] {1, 1, 2, 2, 1, 0};
		return (this.tabint);
	}
	
	public int [] GetIntBateauBelgique()
	{
		// Paired with the Belgique names, this gives "Cuirassé" 1, "Croiseur" 2, "Torpilleur" 3
		// and "Sous-marin" 4.
		this.tabint = new int[] {1, 2, 3, 4, 0, 0};
		return (this.tabint);
	}
	
	/**
	 * Attaches one listener to every opponent cell listed in quadrillage. Header labels and player
	 * cells never receive it.
	 */
	public void selectionnercase(MouseListener ml)
	{	  
	  for(JPanel lacell : quadrillage)
	  {
		  lacell.addMouseListener(ml);
	  }
	 
  }
	
	/**
	 * Gray marks a cell under the pointer; colorPanelexit puts back the default cell grey of
	 * 233,233,233.
	 */
	public void colorPanel(JPanel p) {
	        p.setBackground(Color.GRAY);
	    }

	public void colorPanelexit(JPanel p) {
	        p.setBackground(new Color(233,233,233));
	    }

	public void setGame(Game lagame) 
	{
		this.magame = lagame;
	}

	public Game getGame()
	{
		return magame;
	}

	/**
	 * Shows an error dialog only when etat is false. With true it does nothing.
	 */
	public void montour(boolean etat) 
	{
		if (etat == false)
		{
			final JOptionPane optionPane = new JOptionPane("C'est pas ton tour",JOptionPane.ERROR_MESSAGE);
		    JDialog dialog = optionPane.createDialog("Message d'erreur");
		    dialog.setAlwaysOnTop(true);
		    // createDialog returns a modal dialog, so this call blocks the calling thread until
		    // the user closes it.
		    dialog.setVisible(true);
		}			
	}

	public void result(String message)
	{
		// The error icon shows even for plain information.
		final JOptionPane optionPane = new JOptionPane(message,JOptionPane.ERROR_MESSAGE);
	    JDialog dialog = optionPane.createDialog("Information");
	    dialog.setAlwaysOnTop(true);
	    dialog.setVisible(true);		
	}

	/**
	 * Red marks a cell permanently, and colorPanelexit would still reset it to grey if it is also
	 * called on that cell.
	 */
	public void colorlacase(JPanel lacase) 
	{
		lacase.setBackground(Color.red);
		
	}

	/**
	 * Shows a modal, always-on-top dialog announcing the win, under the same title as the error
	 * dialogs.
	 */
	public void MessageWin() 
	{
		final JOptionPane optionPane = new JOptionPane("Vous avez gagn\u00e9 !",JOptionPane.INFORMATION_MESSAGE);
	    JDialog dialog = optionPane.createDialog("Message d'erreur");
		dialog.setAlwaysOnTop(true);
	    dialog.setVisible(true);		
	}
	
}
