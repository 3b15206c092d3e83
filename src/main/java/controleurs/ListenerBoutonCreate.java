package controleurs;

import com.mashape.unirest.http.exceptions.UnirestException;

import info1.network.BadIdException;
import info1.network.Game;
import info1.network.Network;
import info1.ships.BadCoordException;
import info1.ships.UncompleteFleetException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import vues.MenuChoixPartie;
import vues.MenuJeu;

/**
 * Action for the create-game button. It opens the game window for the player's fleet, registers a
 * new game on the server and shows the game ID.
 */
public class ListenerBoutonCreate  implements ActionListener {

    private MenuChoixPartie f1;

    public ListenerBoutonCreate(MenuChoixPartie f1) {
        this.f1=f1;
    }

    @Override
    public void actionPerformed(ActionEvent clic) {
        MenuJeu fenetre3=new MenuJeu("Fenetre de jeu",f1.getMaflotte());
        fenetre3.EtatFlotte(f1.getMaflotte().isFrenchConfiguration());
        fenetre3.selectionnercase(new ListenerMouseJouer(fenetre3));
        fenetre3.pack();
        fenetre3.setVisible(true);
        fenetre3.setPlayerVues(f1.getPlayerVues());
        try {
           // Only the ID of the game returned by initNewGame is kept. A new Game is built from
           // that ID for the window.
           int gameID= Network.initNewGame("http://203.0.113.10/api/v0",f1.getPlayerVues(),f1.getMaflotte()).getId();
           Game game=new Game(gameID);
           fenetre3.setGame(game);
           new ArrayList<>(Network.listActivePlayers("http://203.0.113.10/api/v0"));
            JOptionPane optionPane = new JOptionPane("L'ID de votre partie est : "+ gameID +"  et ton nom est : "+ f1.getPlayerVues().getName(), JOptionPane.INFORMATION_MESSAGE);
            JDialog dialog = optionPane.createDialog("Message d'information");
            dialog.setAlwaysOnTop(true); // to show top of all other application
            dialog.setVisible(true);

            // The modal dialog blocks until it is dismissed, so the choice window closes only
            // afterwards. On any caught exception the game window closes, an error is shown and the
            // choice window stays open.
            f1.dispose();
        } catch (UnirestException | UncompleteFleetException | BadCoordException | BadIdException e) {
            e.printStackTrace();
            fenetre3.dispose();
            JOptionPane optionPane = new JOptionPane("La partie n'a pas pu \u00eatre cr\u00e9\u00e9e", JOptionPane.ERROR_MESSAGE);
            JDialog dialog = optionPane.createDialog("Message d'erreur");
            dialog.setAlwaysOnTop(true); // to show top of all other application
            dialog.setVisible(true);
        }
    }

}
