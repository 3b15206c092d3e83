package info1.ships;

/**
 * Two ends whose distance does not match the ship's size.
 */
public class CoordsBadShipException extends Exception {
}
