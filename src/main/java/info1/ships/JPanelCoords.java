/*
 * Stores a cell's 1-based column and row and writes them in two forms, digits only or letter and
 * row.
 */
package info1.ships;

import javax.swing.JPanel;

/**
 * A cell of a board, at a column (1 for A) and a row.
 */
public class JPanelCoords extends JPanel {

    private int colonne;
    private int ligne;

    public JPanelCoords(int colonne, int ligne) {
        this.colonne = colonne;
        this.ligne = ligne;
    }

    /**
     * The column number then the row, as the game window writes a ship's cell: C7 gives "37".
     */
    public String getCoord() {
        return colonne + String.valueOf(ligne);
    }

    /**
     * The cell as the board names it, letter then row, e.g. "C7".
     */
    public Coord getBoardCoord() {
        // 'A' + colonne - 1 maps column 1 to A and column 10 to J, so (10, 10) gives "J10".
        return new Coord((char) ('A' + colonne - 1) + String.valueOf(ligne));
    }
}
