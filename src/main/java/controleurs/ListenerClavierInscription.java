/*
 * Does the same registration as the home window's button, but on the Enter key. A blank name shows
 * an error. Otherwise the player is subscribed on the server and, if accepted, the fleet window
 * opens with that player and the home window closes. Other keys, and the keyTyped and keyReleased
 * events, do nothing.
 */
package controleurs;

import com.mashape.unirest.http.exceptions.UnirestException;

import info1.network.Network;
import info1.network.Player;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import vues.AccueilMenu;
import vues.MenuFlotte;

public class ListenerClavierInscription  implements KeyListener {
    private AccueilMenu f1;
    private MenuFlotte f2;

    public ListenerClavierInscription(AccueilMenu f1,MenuFlotte f2) {
        this.f1=f1;
        this.f2=f2;
    }

    @Override
    public void keyTyped(KeyEvent e) {

    }

    @Override
    public void keyPressed(KeyEvent e) {
        // Enter is matched by key code, which only pressed and released events carry; typed events
        // report an undefined code, so keyPressed is where the check has to run.
        if(e.getKeyCode()==KeyEvent.VK_ENTER){
            if(f1.donneNomJoueur().equals("")){
                JOptionPane optionPane = new JOptionPane("Pseudo non renseigné", JOptionPane.ERROR_MESSAGE);
                JDialog dialog = optionPane.createDialog("Message d'erreur");
                dialog.setAlwaysOnTop(true); // to show top of all other application
                dialog.setVisible(true);
            }
            else{
                try {
                    Player player1=new Player(f1.donneNomJoueur());

                    Network.setProxy("gateway.campus.example", 3128);
                    Network.enableProxy(true);
                    // A refused name keeps the home window open for another try. A
                    // UnirestException is only printed, with no dialog, and also leaves the window
                    // open.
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
                } catch (UnirestException exception) {
                    exception.printStackTrace();
                }
            }
        }
    }

    @Override
    public void keyReleased(KeyEvent e) {

    }
}
