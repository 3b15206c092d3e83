/*
 * Lets a player with a complete fleet create a game, or join one by typing its ID. It keeps the
 * player and fleet it is given. The create and join listeners read them back through its getters,
 * along with the typed ID.
 */
package vues;

import controleurs.ListenerBoutonCreate;
import controleurs.ListenerBoutonJoin;
import info1.network.Player;
import info1.ships.NavyFleet;

import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class MenuChoixPartie extends JFrame
{
	private Player player;
	private NavyFleet maflotte;
	private JTextField idpartie;

	public MenuChoixPartie(Player leplayer, NavyFleet flotte)
	{
		super("Choix de la partie");
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		this.player = leplayer;
		// Only the reference is stored, so a ship removed through getMaflotte is gone here too.
		this.maflotte = flotte;
		JPanel choix = new JPanel(new GridLayout(4, 1, 5, 5));
		choix.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		JButton creer = new JButton("Cr\u00e9er une partie");
		creer.addActionListener(new ListenerBoutonCreate(this));
		choix.add(creer);
		choix.add(new JLabel("ID de la partie \u00e0 rejoindre :"));
		this.idpartie = new JTextField(10);
		choix.add(this.idpartie);
		JButton rejoindre = new JButton("Rejoindre la partie");
		rejoindre.addActionListener(new ListenerBoutonJoin(this));
		choix.add(rejoindre);
		setContentPane(choix);
		pack();
		setLocationRelativeTo(null);
	}

	public String checkID()
	{
		// Raw text; empty when nothing was typed.
		return this.idpartie.getText();
	}

	public int donneId()
	{
		// Throws NumberFormatException for text such as "1a", " 5" or "".
		return Integer.parseInt(checkID());
	}

	public NavyFleet getMaflotte()
	{
		return this.maflotte;
	}

	public Player getPlayerVues()
	{
		return (this.player);
	}
}
