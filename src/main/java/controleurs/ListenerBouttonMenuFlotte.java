package controleurs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import vues.MenuFlotte;

/**
 * Fleet window button listener; a click has no effect.
 */
public class ListenerBouttonMenuFlotte implements ActionListener {

    private MenuFlotte fenetre1;

    public ListenerBouttonMenuFlotte(MenuFlotte fenetre) {
        this.fenetre1=fenetre;
    }

    @Override
    public void actionPerformed(ActionEvent clic) {

    }
}
