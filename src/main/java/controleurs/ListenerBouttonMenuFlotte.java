/*
 * Links the fleet window to NavyFleet. It reads the chosen category and the two end texts, builds
 * the matching Ship subclass, and turns each refusal code or construction exception into a modal
 * error. Every click, accepted or not, then refreshes the remaining count and checks whether the
 * fleet is complete.
 */
package controleurs;

import info1.ships.AircraftCarrier;
import info1.ships.BadCoordException;
import info1.ships.Battleship;
import info1.ships.CoordsBadShipException;
import info1.ships.Cruiser;
import info1.ships.Destroyer;
import info1.ships.Ship;
import info1.ships.Submarine;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import vues.MenuChoixPartie;
import vues.MenuFlotte;

/**
 * Fleet window button listener. A click adds the ship of the chosen category between the two typed
 * ends, or tells why it is refused; a complete fleet opens the game choice window.
 */
public class ListenerBouttonMenuFlotte implements ActionListener {

    private MenuFlotte fenetre1;

    public ListenerBouttonMenuFlotte(MenuFlotte fenetre) {
        this.fenetre1=fenetre;
    }

    @Override
    public void actionPerformed(ActionEvent clic) {
        // The category's text becomes the ship's name, so two ships of one category with the same
        // ends are equal, which add reports as -1.
        String nom = fenetre1.donneCategorie().toString();
        String avant = fenetre1.donneAvant();
        String arriere = fenetre1.donneArriere();
        try {
            // The switch has no default branch, so it has to list every category; a bad end or a
            // span that does not fit the length throws here, before add is reached.
            Ship bateau = switch (fenetre1.donneCategorie()) {
                case SUBMARINE -> new Submarine(nom, avant, arriere);
                case DESTROYER -> new Destroyer(nom, avant, arriere);
                case CRUISER -> new Cruiser(nom, avant, arriere);
                case BATTLESHIP -> new Battleship(nom, avant, arriere);
                case AIRCRAFT_CARRIER -> new AircraftCarrier(nom, avant, arriere);
            };
            // A 0 code shows nothing, and the negative codes exclude each other, so at most one
            // dialog opens per click.
            int code = fenetre1.getMaflotte().add(bateau);
            if (code == -1) erreur("Ce bateau est d\u00e9j\u00e0 dans la flotte");
            // remainingSize is read after the refused add, so it shows the unchanged budget, e.g.
            // 3 when a 4-cell battleship no longer fits.
            if (code == -2) erreur("Il ne reste que " + fenetre1.getMaflotte().remainingSize() + " cases pour ce bateau");
            if (code == -3) erreur("Ce bateau chevauche un autre bateau");
        } catch (BadCoordException e) {
            erreur("Case non valide : de A1 \u00e0 J10");
        } catch (CoordsBadShipException e) {
            erreur("La longueur ne correspond pas \u00e0 ce bateau");
        }
        // This refresh also runs after errors, and completeness is tested on every click, so the
        // click that fills the last cell opens the game choice window at once.
        fenetre1.actualiseRestant();
        if (fenetre1.getMaflotte().isComplete()) {
            MenuChoixPartie fenetre2 = new MenuChoixPartie(fenetre1.getPlayerVues(), fenetre1.getMaflotte());
            fenetre2.setVisible(true);
            fenetre1.dispose();
        }
    }

    private void erreur(String message) {
        JOptionPane optionPane = new JOptionPane(message, JOptionPane.ERROR_MESSAGE);
        JDialog dialog = optionPane.createDialog("Message d'erreur");
        dialog.setAlwaysOnTop(true); // to show top of all other application
        dialog.setVisible(true);
    }
}
