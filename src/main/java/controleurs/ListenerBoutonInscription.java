/*
 * Registers the name typed in the home window as a new player on the game server, then opens the
 * fleet window for that player and closes the home window. A blank name, or one the server
 * refuses, shows a modal error and leaves the home window open. A network failure is only printed
 * to the error stream.
 */
package controleurs;

import com.mashape.unirest.http.exceptions.UnirestException;

import info1.network.Network;
import info1.network.Player;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import vues.AccueilMenu;
import vues.MenuFlotte;

public class ListenerBoutonInscription implements ActionListener {
    private AccueilMenu f1;
    private MenuFlotte f2;

    public ListenerBoutonInscription(AccueilMenu f1,MenuFlotte f2) {
        this.f1=f1;
        this.f2=f2;
    }

    @Override
    public void actionPerformed(ActionEvent clic) {
        if(f1.donneNomJoueur().equals("")){
            JOptionPane optionPane = new JOptionPane("Pseudo non renseigné", JOptionPane.ERROR_MESSAGE);
            JDialog dialog = optionPane.createDialog("Message d'erreur");
            dialog.setAlwaysOnTop(true); // to show top of all other application
            dialog.setVisible(true);
        }
        else{
            Player player1=new Player(f1.donneNomJoueur());

            // Proxy settings are applied before the subscription request so that this request uses
            // them.
            Network.setProxy("gateway.campus.example", 3128);
            Network.enableProxy(true);
            try {
                // False means the server refused the name, which is shown below as already in use;
                // true hands the new player to the fleet window.
                if(Network.suscribeNewPlayer("http://203.0.113.10/api/v0", player1)==true)  {
                    f2.pack();
                    f2.setVisible(true);
                    f2.setPlayerVues(player1);
                    f1.dispose();
                }
                else{
                    JOptionPane optionPane = new JOptionPane("Pseudo déjà utilisé sur le network", JOptionPane.ERROR_MESSAGE);
                    JDialog dialog = optionPane.createDialog("Message d'erreur");
                    dialog.setAlwaysOnTop(true); // to show top of all other application
                    dialog.setVisible(true);
                }
            } catch (UnirestException e) {
                e.printStackTrace();
            }
        }
    }
}
