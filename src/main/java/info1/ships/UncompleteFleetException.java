package info1.ships;

/**
 * A fleet sent to the server before all of its cells are placed.
 */
public class UncompleteFleetException extends Exception {
}
