/*
 * Drives the real windows from the home screen to a finished game, calling their listeners on the
 * event thread as a user's clicks would. Each action runs through dialogues, which closes the
 * option dialogs it raises from a second thread and returns their messages. Tests compare those
 * lists instead of watching the screen. fenetre finds windows by type, and composants finds
 * components by type in layout order. Registered names persist on the server across tests, so each
 * new player takes a fresh name from nouveauNom, and fermer disposes every window after each test.
 */
package controleurs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import info1.network.Network;
import info1.network.StandIn;
import info1.ships.JPanelCoords;
import info1.ships.ShipCategory;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import vues.AccueilMenu;
import vues.MenuChoixPartie;
import vues.MenuFlotte;
import vues.MenuJeu;

/**
 * The windows as the start wires them, under a display, against the game-server stand-in.
 */
class FenetresTest {

    /** A French fleet: category, front, back. */
    static final String[][] FLOTTE = { { "AIRCRAFT_CARRIER", "A1", "A5" }, { "BATTLESHIP", "B1", "B4" },
            { "CRUISER", "C1", "C3" }, { "CRUISER", "D1", "D3" }, { "DESTROYER", "E1", "E2" },
            { "DESTROYER", "F1", "F2" }, { "SUBMARINE", "G1", "G1" } };

    /**
     * Static so that names stay distinct across all tests of a run.
     */
    static int joueurs;

    @BeforeAll
    static void serveur() throws Exception {
        // StandIn.demarrer runs once, before any test sends a request.
        StandIn.demarrer();
    }

    @AfterEach
    void fermer() throws Exception {
        // Disposing every window after each test keeps fenetre from finding one left by an earlier
        // test.
        SwingUtilities.invokeAndWait(() -> { for (Window w : Window.getWindows()) w.dispose(); });
    }

    /**
     * Runs the action on the event thread. Each dialog it opens is closed, and their messages are
     * returned.
     */
    static List<String> dialogues(Runnable action) throws Exception {
        List<String> messages = new ArrayList<>();
        AtomicBoolean fini = new AtomicBoolean();
        // The action blocks inside invokeAndWait while a modal dialog is open, so a separate
        // thread must close it; each pass checks every window.
        Thread fermeur = new Thread(() -> {
            while (!fini.get()) {
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog dialog && dialog.isShowing()) {
                        // The option pane is taken as the first child of the dialog's content
                        // pane; String.valueOf covers a message that is not a String.
                        messages.add(String.valueOf(((JOptionPane) dialog.getContentPane().getComponent(0)).getMessage()));
                        try {
                            // Waits for the dispose, so the dialog no longer shows on the next
                            // pass and its message is not read twice.
                            SwingUtilities.invokeAndWait(dialog::dispose);
                        } catch (Exception e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
                // 10_000_000 ns is a 10 ms pause between passes.
                LockSupport.parkNanos(10_000_000);
            }
        });
        fermeur.start();
        try {
            SwingUtilities.invokeAndWait(action);
        } finally {
            // Done in finally so the thread also ends when the action throws. After join, every
            // message it added is visible to this thread.
            fini.set(true);
            fermeur.join();
        }
        return messages;
    }

    static <T extends Component> List<T> composants(Container parent, Class<T> type) {
        List<T> trouves = new ArrayList<>();
        // Searches depth-first in component order, and also inside matches, so the first
        // JTextField found is the first one added to the layout.
        for (Component c : parent.getComponents()) {
            if (type.isInstance(c)) trouves.add(type.cast(c));
            if (c instanceof Container enfant) trouves.addAll(composants(enfant, type));
        }
        return trouves;
    }

    static JButton bouton(Container fenetre, String texte) {
        // get() throws NoSuchElementException when no button has this exact text, so a bare call
        // checks that the button exists.
        return composants(fenetre, JButton.class).stream().filter(b -> texte.equals(b.getText())).findFirst().get();
    }

    /** The newest showing window of this type. */
    static <T extends Window> T fenetre(Class<T> type) {
        T trouvee = null;
        // Keeps the last showing match in Window.getWindows order, and null when none is showing.
        for (Window w : Window.getWindows()) {
            if (type.isInstance(w) && w.isShowing()) trouvee = type.cast(w);
        }
        return trouvee;
    }

    static String nouveauNom() {
        // Gives Joueur1, Joueur2 and so on.
        return "Joueur" + (++joueurs);
    }

    /** Starts the program and types the name in the home window. */
    static AccueilMenu accueil(String nom) throws Exception {
        // main itself runs under dialogues, so the window is built on the event thread.
        dialogues(() -> AccueilMenu.main(new String[0]));
        AccueilMenu accueil = fenetre(AccueilMenu.class);
        composants(accueil, JTextField.class).get(0).setText(nom);
        return accueil;
    }

    static MenuFlotte inscrit() throws Exception {
        AccueilMenu accueil = accueil(nouveauNom());
        // A fresh name raises no dialog, and the fleet window opens in place of the home window.
        dialogues(() -> bouton(accueil, "S'inscrire").doClick());
        return fenetre(MenuFlotte.class);
    }

    /** Registers a new name and places the French fleet; gives the choice window. */
    static MenuChoixPartie joueurPret() throws Exception {
        MenuFlotte flotte = inscrit();
        // Once the seventh ship is placed, the fleet window gives way to the choice window.
        for (String[] bateau : FLOTTE) {
            placer(flotte, bateau);
        }
        return fenetre(MenuChoixPartie.class);
    }

    static List<String> placer(MenuFlotte flotte, String... bateau) throws Exception {
        // The category list is the window's only JComboBox; its text fields, in layout order, are
        // the front then the back.
        composants(flotte, JComboBox.class).get(0).setSelectedItem(ShipCategory.valueOf(bateau[0]));
        List<JTextField> champs = composants(flotte, JTextField.class);
        champs.get(0).setText(bateau[1]);
        champs.get(1).setText(bateau[2]);
        // An empty list means the ship was accepted.
        return dialogues(() -> bouton(flotte, "Ajouter le bateau").doClick());
    }

    static List<String> rejoindre(MenuChoixPartie choix, String id) throws Exception {
        composants(choix, JTextField.class).get(0).setText(id);
        return dialogues(() -> bouton(choix, "Rejoindre la partie").doClick());
    }

    /** The creator's game window, then the joiner's. */
    static MenuJeu[] partie() throws Exception {
        MenuChoixPartie createur = joueurPret();
        // Creating shows exactly one dialog, naming the new ID and the player; the choice window
        // then closes and the game window opens.
        List<String> id = dialogues(() -> bouton(createur, "Cr\u00e9er une partie").doClick());
        MenuJeu jeuCreateur = fenetre(MenuJeu.class);
        assertEquals(List.of("L'ID de votre partie est : " + jeuCreateur.getGame().getId() + "  et ton nom est : "
                + jeuCreateur.getPlayerVues().getName()), id);
        assertFalse(createur.isDisplayable());
        MenuChoixPartie adversaire = joueurPret();
        // Joining by that ID raises no dialog at all.
        assertEquals(List.of(), rejoindre(adversaire, String.valueOf(jeuCreateur.getGame().getId())));
        MenuJeu jeuAdversaire = fenetre(MenuJeu.class);
        assertTrue(jeuAdversaire != jeuCreateur && !adversaire.isDisplayable());
        return new MenuJeu[] { jeuCreateur, jeuAdversaire };
    }

    static JPanelCoords cellule(MenuJeu jeu, boolean adverse, String coord) {
        List<JPanelCoords> cellules = composants(jeu, JPanelCoords.class);
        // composants finds the player's own 100 cells first and the opponent's 100 after them, so
        // the flag picks one half.
        return cellules.subList(adverse ? 100 : 0, adverse ? 200 : 100).stream()
                .filter(c -> c.getBoardCoord().toString().equals(coord)).findFirst().get();
    }

    static List<String> clic(MenuJeu jeu, String coord) throws Exception {
        JPanelCoords cible = cellule(jeu, true, coord);
        return dialogues(() -> {
            for (MouseListener l : cible.getMouseListeners()) {
                // Each listener gets the click directly rather than through the event queue, so
                // the click and its dialogs finish inside dialogues.
                l.mouseClicked(new MouseEvent(cible, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
            }
        });
    }

    @Test
    void demarrageOuvreLAccueil() throws Exception {
        // An empty name is enough just to open the window.
        assertTrue(accueil("").isShowing());
    }

    @Test
    void reglesAffichees() throws Exception {
        AccueilMenu accueil = accueil("");
        List<String> regles = dialogues(() -> bouton(accueil, "Comment jouer").doClick());
        assertTrue(regles.get(0).startsWith("Le but du jeu est de couler tous les bateaux"));
    }

    @Test
    void inscriptionParBouton() throws Exception {
        AccueilMenu accueil = accueil("");
        // A blank name is refused; a fresh one passes with no dialog.
        assertEquals(List.of("Pseudo non renseign\u00e9"), dialogues(() -> bouton(accueil, "S'inscrire").doClick()));
        String nom = nouveauNom();
        composants(accueil, JTextField.class).get(0).setText(nom);
        assertEquals(List.of(), dialogues(() -> bouton(accueil, "S'inscrire").doClick()));
        assertEquals(nom, fenetre(MenuFlotte.class).getPlayerVues().getName());
        assertFalse(accueil.isDisplayable());

        AccueilMenu deuxieme = accueil(nom);
        // Registering a name that is already taken is refused, and the home window stays open.
        assertEquals(List.of("Pseudo d\u00e9j\u00e0 utilis\u00e9 sur le network"),
                dialogues(() -> bouton(deuxieme, "S'inscrire").doClick()));
        assertTrue(deuxieme.isShowing());
    }

    @Test
    void inscriptionParEntree() throws Exception {
        AccueilMenu accueil = accueil(nouveauNom());
        JTextField champ = composants(accueil, JTextField.class).get(0);
        // VK_ENTER in the name field registers just as the button does.
        KeyEvent entree = new KeyEvent(champ, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n');
        dialogues(() -> { for (KeyListener l : champ.getKeyListeners()) l.keyPressed(entree); });
        assertTrue(fenetre(MenuFlotte.class).isShowing());
        assertFalse(accueil.isDisplayable());
    }

    @Test
    void flotteConstruiteBateauParBateau() throws Exception {
        MenuFlotte flotte = inscrit();
        assertEquals(List.of(), placer(flotte, FLOTTE[0]));
        // The carrier takes 5 of the fleet's 20 cells, leaving 15.
        assertEquals(15, flotte.getMaflotte().remainingSize());
        // A second identical carrier, a battleship crossing the carrier at A2, a cell in column K,
        // and a cruiser of 4 cells instead of 3 are each refused with their own message.
        assertEquals(List.of("Ce bateau est d\u00e9j\u00e0 dans la flotte"), placer(flotte, FLOTTE[0]));
        assertEquals(List.of("Ce bateau chevauche un autre bateau"), placer(flotte, "BATTLESHIP", "A2", "D2"));
        assertEquals(List.of("Case non valide : de A1 \u00e0 J10"), placer(flotte, "SUBMARINE", "K1", "K1"));
        assertEquals(List.of("La longueur ne correspond pas \u00e0 ce bateau"), placer(flotte, "CRUISER", "C1", "C4"));
        for (int i = 1; i < FLOTTE.length; i++) {
            assertEquals(List.of(), placer(flotte, FLOTTE[i]));
        }
        // After the last ship, the fleet window is gone and the choice window holds the same fleet
        // object.
        assertFalse(flotte.isDisplayable());
        assertEquals(flotte.getMaflotte(), fenetre(MenuChoixPartie.class).getMaflotte());
    }

    @Test
    void partieCreeeRejointeEtPlateaux() throws Exception {
        MenuChoixPartie choix = joueurPret();
        // Text that is not a number, empty text and an unknown ID each get their own message.
        assertEquals(List.of("ID non valide"), rejoindre(choix, "1a"));
        assertEquals(List.of("ID non renseign\u00e9"), rejoindre(choix, ""));
        assertEquals(List.of("La partie n'existe pas sur le r\u00e9seau"), rejoindre(choix, "987654"));
        // Until a waiting game's ID holds a 0, as 10 does; there is never a game 0.
        while (!String.valueOf(Network.initNewGame("http://203.0.113.10/api/v0", choix.getPlayerVues(), choix.getMaflotte()).getId()).contains("0"));
        // So "0" is refused even though it appears inside a waiting game's ID.
        assertEquals(List.of("La partie n'existe pas sur le r\u00e9seau"), rejoindre(choix, "0"));
        // Removing a ship leaves the fleet incomplete, so creating fails and the choice window
        // stays, with no game window.
        choix.getMaflotte().supprimerBateau(choix.getMaflotte().getListe().get(0));
        assertEquals(List.of("La partie n'a pas pu \u00eatre cr\u00e9\u00e9e"), dialogues(() -> bouton(choix, "Cr\u00e9er une partie").doClick()));
        assertTrue(choix.isShowing() && fenetre(MenuJeu.class) == null);
        // Clears the windows before a new pair of players starts.
        fermer();

        MenuJeu[] jeux = partie();
        MenuJeu jeu = jeux[0];
        // On the player's own board, the carrier cell A3 and the submarine cell G1 have the
        // colours asserted here and an empty cell has the plain one; the opponent's board stays
        // plain.
        assertEquals(new Color(120, 237, 154), cellule(jeu, false, "A3").getBackground());
        assertEquals(new Color(180, 59, 118), cellule(jeu, false, "G1").getBackground());
        assertEquals(new Color(233, 233, 233), cellule(jeu, false, "J10").getBackground());
        assertEquals(new Color(233, 233, 233), cellule(jeu, true, "A3").getBackground());
        // bouton throws when the button is absent, so these lines check that both game windows
        // have the Porte-Avion button.
        bouton(jeu, "Porte-Avion");
        bouton(jeux[1], "Porte-Avion");
    }

    @Test
    void tirsJusquALaVictoire() throws Exception {
        MenuJeu[] jeux = partie();
        // The joiner is refused, so the creator plays first; after both miss J10, it is the
        // creator's turn again.
        assertEquals(List.of("C'est pas ton tour"), clic(jeux[1], "A1"));
        assertEquals(List.of("Rat\u00e9 ! C'est au tour de l'adversaire"), clic(jeux[0], "J10"));
        assertEquals(List.of("Rat\u00e9 ! C'est au tour de l'adversaire"), clic(jeux[1], "J10"));

        JPanelCoords a1 = cellule(jeux[0], true, "A1");
        MouseListener survol = a1.getMouseListeners()[0];
        // survol is taken to be the cell's first listener; entering the unhit A1 turns it gray.
        survol.mouseEntered(new MouseEvent(a1, MouseEvent.MOUSE_ENTERED, 0, 0, 1, 1, 0, false));
        assertEquals(Color.GRAY, a1.getBackground());
        // The opponent's ships are the coloured cells of its own board.
        List<String> messages = new ArrayList<>();
        // The first 100 cells are the joiner's own board, and the ones that are not plain are its
        // 20 ship cells.
        for (JPanelCoords c : composants(jeux[1], JPanelCoords.class).subList(0, 100)) {
            if (!c.getBackground().equals(new Color(233, 233, 233))) {
                messages.addAll(clic(jeux[0], c.getBoardCoord().toString()));
            }
        }
        survol.mouseExited(new MouseEvent(a1, MouseEvent.MOUSE_EXITED, 0, 0, 1, 1, 0, false));
        // A1 was hit during the loop, so leaving it keeps it red instead of restoring the plain
        // colour.
        assertEquals(Color.RED, a1.getBackground());
        assertEquals("Touch\u00e9 ! Vous rejouez", messages.get(0));
        assertTrue(messages.contains("Touch\u00e9, coul\u00e9 ! Vous rejouez"));
        assertEquals("Vous avez gagn\u00e9 !", messages.get(messages.size() - 1));
        // Each hit keeps the turn, so all 20 ship cells (5+4+3+3+2+2+1) are shot in a row, one
        // message each, the last being the win.
        assertEquals(20, messages.size());
    }
}
