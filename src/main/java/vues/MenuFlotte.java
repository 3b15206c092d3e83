/*
 * Collects the fleet one ship at a time. The player picks a category and types the front and back
 * cells, and the add button's listener reads them through the getters. The window owns the
 * NavyFleet it builds, which starts empty, and a label shows how many cells remain. The player is
 * unknown when the window is built and is stored later with setPlayerVues.
 */
package vues;

import controleurs.ListenerBouttonMenuFlotte;
import info1.network.Player;
import info1.ships.NavyFleet;
import info1.ships.ShipCategory;

import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class MenuFlotte extends JFrame
{
	private Player player;
	private NavyFleet maflotte;
	private JComboBox<ShipCategory> categorie;
	private JTextField avant, arriere;
	private JLabel restant;

	public MenuFlotte(String titre)
	{
		super(titre);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		this.maflotte = new NavyFleet();
		JPanel flotte = new JPanel(new GridLayout(5, 2, 5, 5));
		flotte.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		// Categories appear in ShipCategory declaration order, so SUBMARINE is selected first.
		this.categorie = new JComboBox<ShipCategory>(ShipCategory.values());
		this.avant = new JTextField(4);
		this.arriere = new JTextField(4);
		this.restant = new JLabel();
		flotte.add(new JLabel("Bateau :"));
		flotte.add(this.categorie);
		flotte.add(new JLabel("Avant (ex. B2) :"));
		flotte.add(this.avant);
		flotte.add(new JLabel("Arri\u00e8re (ex. B5) :"));
		flotte.add(this.arriere);
		flotte.add(new JLabel("Cases restantes :"));
		flotte.add(this.restant);
		JButton ajouter = new JButton("Ajouter le bateau");
		ajouter.addActionListener(new ListenerBouttonMenuFlotte(this));
		flotte.add(ajouter);
		setContentPane(flotte);
		// Called before pack so the label already has its text when sizes are computed.
		actualiseRestant();
		pack();
		setLocationRelativeTo(null);
	}

	public void actualiseRestant()
	{
		// The label changes only when this is called, not when the fleet changes. After the 5-cell
		// carrier it reads 15.
		this.restant.setText(String.valueOf(this.maflotte.remainingSize()));
	}

	public ShipCategory donneCategorie()
	{
		return (ShipCategory) this.categorie.getSelectedItem();
	}

	public String donneAvant()
	{
		return this.avant.getText();
	}

	public String donneArriere()
	{
		return this.arriere.getText();
	}

	public NavyFleet getMaflotte()
	{
		return this.maflotte;
	}

	public void setPlayerVues(Player leplayer)
	{
		// Stays null until registration stores the player.
		this.player = leplayer;
	}

	public Player getPlayerVues()
	{
		return (this.player);
	}
}
