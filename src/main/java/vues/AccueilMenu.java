/*
 * Builds the home window, where a player types a name and registers; main, the program's entry
 * point, is here too. One fleet window is created here and passed to both registration listeners.
 * Pressing Enter in the name field and clicking the button therefore lead to the same window.
 */
package vues;

import controleurs.ListenerBoutonInscription;
import controleurs.ListenerClavierInscription;
import controleurs.ListenerCommentJouer;

import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class AccueilMenu extends JFrame
{
	private JTextField nomjoueur;

	public AccueilMenu(String titre)
	{
		super(titre);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		// The fleet window stays hidden until the registration listeners open it.
		MenuFlotte fenetreflotte = new MenuFlotte("Placement de la flotte");
		JPanel accueil = new JPanel(new GridLayout(4, 1, 5, 5));
		accueil.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		accueil.add(new JLabel("Votre pseudo :"));
		this.nomjoueur = new JTextField(20);
		this.nomjoueur.addKeyListener(new ListenerClavierInscription(this, fenetreflotte));
		accueil.add(this.nomjoueur);
		JButton inscription = new JButton("S'inscrire");
		inscription.addActionListener(new ListenerBoutonInscription(this, fenetreflotte));
		accueil.add(inscription);
		JButton regles = new JButton("Comment jouer");
		regles.addActionListener(new ListenerCommentJouer(this));
		accueil.add(regles);
		setContentPane(accueil);
		pack();
		setLocationRelativeTo(null);
	}

	/**
	 * Returns the field's raw text, untrimmed; an empty name is left for the listeners to refuse.
	 */
	public String donneNomJoueur()
	{
		return this.nomjoueur.getText();
	}

	public static void main(String[] args)
	{
		// The window becomes visible only after the constructor has packed and centred it.
		new AccueilMenu("Bataille navale").setVisible(true);
	}
}
