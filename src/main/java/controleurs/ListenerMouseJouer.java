/*
 * Handles mouse events on the cells of the opponent's board in MenuJeu. Every server call uses the
 * game and player that the window holds. A click asks the server whose turn it is and passes the
 * answer to montour. Only after that does it send the shot and let the window show the outcome.
 */
package controleurs;

import com.mashape.unirest.http.exceptions.UnirestException;

import info1.network.BadIdException;
import info1.network.Network;
import info1.ships.JPanelCoords;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import vues.MenuJeu;

/**
 * Mouse listener of the opponent's board. Hovering highlights a cell; a click fires at it when it is
 * the player's turn. A cell that was hit keeps its red mark.
 */
public class ListenerMouseJouer extends MouseAdapter {

    private MenuJeu fenetre;

    public ListenerMouseJouer(MenuJeu fenetre) {
        this.fenetre=fenetre;
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        JPanelCoords lacase = (JPanelCoords) e.getSource();
        // The red test stops hovering from overwriting a hit mark. In the tests, entering a cell
        // that was not hit turns it gray.
        if (!Color.red.equals(lacase.getBackground())) fenetre.colorPanel(lacase);
    }

    @Override
    public void mouseExited(MouseEvent e) {
        JPanelCoords lacase = (JPanelCoords) e.getSource();
        if (!Color.red.equals(lacase.getBackground())) fenetre.colorPanelexit(lacase);
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        JPanelCoords lacase = (JPanelCoords) e.getSource();
        try {
            // The turn is asked again on every click rather than remembered, and montour gets the
            // answer even when it is true.
            boolean tour = Network.isMyTurn("http://203.0.113.10/api/v0", fenetre.getGame(), fenetre.getPlayerVues());
            fenetre.montour(tour);
            // Out of turn, no shot is sent. In the tests the window then shows "C'est pas ton
            // tour".
            if (!tour) return;
            switch (Network.playOneTurn("http://203.0.113.10/api/v0", fenetre.getGame(), fenetre.getPlayerVues(), lacase.getBoardCoord())) {
                case MISS -> fenetre.result("Rat\u00e9 ! C'est au tour de l'adversaire");
                case HIT -> {
                    // Every result except a miss marks the cell, so hovering skips it from then
                    // on.
                    fenetre.colorlacase(lacase);
                    fenetre.result("Touch\u00e9 ! Vous rejouez");
                }
                case SUNK -> {
                    fenetre.colorlacase(lacase);
                    fenetre.result("Touch\u00e9, coul\u00e9 ! Vous rejouez");
                }
                case VICTORY -> {
                    fenetre.colorlacase(lacase);
                    fenetre.MessageWin();
                }
            }
        } catch (UnirestException | BadIdException exception) {
            // Network failures and unknown games only print a trace: no dialog is shown and the
            // board is left as it was.
            exception.printStackTrace();
        }
    }
}
