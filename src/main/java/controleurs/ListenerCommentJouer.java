/*
 * Shows the game rules in a modal dialog kept above other windows when the rules button is
 * clicked; nothing else changes.
 */
package controleurs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import vues.AccueilMenu;

public class ListenerCommentJouer implements ActionListener {
    private AccueilMenu fenetre1;

    public ListenerCommentJouer(AccueilMenu fenetre) {
        this.fenetre1=fenetre;
    }

    @Override
    public void actionPerformed(ActionEvent clic) {
        // JOptionPane splits a string message at each \n, so each sentence of the rules gets its
        // own line.
        String message="Le but du jeu est de couler tous les bateaux de l’adversaire.\n"+ " Pour cela, chacun votre tour, vous devez essayer de « tirer » sur ses navires en devinant leurs positions. \n" +"Pour tirer, il faut choisir sur le plateau un emplacement en cliquant dessus. \n" +"Par exemple : H5. Si le bateau de votre opposant se trouve à cette position alors il est touché et vous pouvez rejouer. \n" +"Pour couler le navire, il faut le toucher entièrement.\n" +"C’est-à-dire qu’un bateau prenant 5 cases doit être atteint en ses 5 cases pour être coulé. \n" +"Le premier à faire chavirer tous les navires de l’autre a gagné.";
        // QUESTION_MESSAGE only picks the question icon; the dialog still has just an OK button.
        JOptionPane optionPane = new JOptionPane(message, JOptionPane.QUESTION_MESSAGE);
        JDialog dialog = optionPane.createDialog("Règles de la Bataille Navale");
        dialog.setAlwaysOnTop(true); // to show top of all other application
        // setVisible blocks until the dialog is closed, because createDialog returns a modal
        // dialog.
        dialog.setVisible(true);

    }


    }
