package info1.ships;

/**
 * A coordinate outside A1–J10. Unchecked, since the game listeners catch it around network calls
 * that never build a coordinate.
 */
public class BadCoordException extends RuntimeException {
}
