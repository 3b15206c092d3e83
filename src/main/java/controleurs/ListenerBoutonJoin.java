/*
 * Joins an existing game by the ID typed in the game choice window. The text must be non-empty and
 * all digits, and the server's list of initialized games must contain that ID. Only then is the
 * player joined with the fleet built earlier; the game window opens and the choice window closes.
 * Every refusal or caught exception shows a modal error and leaves the choice window open for
 * another try.
 */
package controleurs;

import com.mashape.unirest.http.exceptions.UnirestException;

import info1.network.BadIdException;
import info1.network.Game;
import info1.network.Network;
import info1.ships.BadCoordException;
import info1.ships.NavyFleet;
import info1.ships.UncompleteFleetException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import vues.MenuChoixPartie;
import vues.MenuJeu;

public class ListenerBoutonJoin implements ActionListener {

    private MenuChoixPartie f1;

    public ListenerBoutonJoin(MenuChoixPartie f1) {
        this.f1=f1;
    }

    @Override
    public void actionPerformed(ActionEvent clic)  {
        NavyFleet flotte = f1.getMaflotte();
        String str=f1.checkID();
        boolean idcorrect=true;
        // Any non-digit, such as a sign or a space, fails this check, so "-5" and "12a" are
        // refused; one error dialog is shown and the loop stops at the first bad character.
        for (int i = 0; i < str.length(); i++) {
            if(!Character.isDigit(str.charAt(i))){
                JOptionPane optionPane = new JOptionPane("ID non valide", JOptionPane.ERROR_MESSAGE);
                JDialog dialog = optionPane.createDialog("Message d'erreur");
                dialog.setAlwaysOnTop(true); // to show top of all other application
                dialog.setVisible(true);
                idcorrect=false;
                break;
            }
            if(f1.checkID().equals("")){
                JOptionPane optionPane = new JOptionPane("ID non renseigné", JOptionPane.ERROR_MESSAGE);
                JDialog dialog = optionPane.createDialog("Message d'erreur");
                dialog.setAlwaysOnTop(true); // to show top of all other application
                dialog.setVisible(true);
                idcorrect=false;
                break;
            }
        }
        // An empty ID never enters the loop above, so this check is the one that reports it and
        // keeps idcorrect false.
        if(f1.checkID().equals("")){
            JOptionPane optionPane = new JOptionPane("ID non renseigné", JOptionPane.ERROR_MESSAGE);
            JDialog dialog = optionPane.createDialog("Message d'erreur");
            dialog.setAlwaysOnTop(true); // to show top of all other application
            dialog.setVisible(true);
            idcorrect=false;
        }
        if(idcorrect==true){
            try{

                // Building the Game and fetching the game list both sit inside the try, so any of
                // the caught exceptions raised here ends in the catch below rather than opening a
                // window.
                Game game =new Game(  f1.donneId());
                // The game list is turned into its text form, "[Game{id=1}, Game{id=12}]", and the
                // ID is searched there as a whole "id=N}" entry.
                String listeParties=String.valueOf(Network.listInitializedGames("http://203.0.113.10/api/v0"));
                for (int i = 0; i < listeParties.length(); i++) {
                    // On a match the join request is sent first, and the game window is built only
                    // after joinGame returns; an exception from the join therefore opens no game
                    // window.
                    if(listeParties.contains("id=" + game.getId() + "}")){
                        Network.joinGame("http://203.0.113.10/api/v0",game,f1.getPlayerVues(),flotte);
                        // The game window gets the same fleet, game and player that were sent with
                        // the join, and the return skips the not-found message below.
                        MenuJeu fenetre3=new MenuJeu("Interface de jeu",f1.getMaflotte());
                        fenetre3.setGame(game);
                        fenetre3.EtatFlotte(flotte.isFrenchConfiguration());
                        fenetre3.selectionnercase(new ListenerMouseJouer(fenetre3));
                        fenetre3.pack();
                        fenetre3.setPlayerVues(f1.getPlayerVues());
                        fenetre3.setVisible(true);
                        f1.dispose();
                        return;
                    }
                }
                // Reached only when the list text holds no entry for this ID.
                JOptionPane optionPane = new JOptionPane("La partie n'existe pas sur le réseau", JOptionPane.ERROR_MESSAGE);
                JDialog dialog = optionPane.createDialog("Message d'erreur");
                dialog.setAlwaysOnTop(true); // to show top of all other application
                dialog.setVisible(true);

            } catch (UnirestException | UncompleteFleetException | BadCoordException | BadIdException e) {
                e.printStackTrace();
                JOptionPane optionPane = new JOptionPane("La partie n'a pas pu \u00eatre rejointe", JOptionPane.ERROR_MESSAGE);
                JDialog dialog = optionPane.createDialog("Message d'erreur");
                dialog.setAlwaysOnTop(true); // to show top of all other application
                dialog.setVisible(true);
            }
        }

    }
}
