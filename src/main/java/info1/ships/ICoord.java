/*
 * Network writes a cell as getAlphaX then getY, for example C7.
 */
package info1.ships;

/**
 * A board cell: its letter, its column (A is 1) and its row.
 */
public interface ICoord {

    char getAlphaX();

    int getX();

    int getY();
}
