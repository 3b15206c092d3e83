package info1.network;

/**
 * The server knows no game, or no waiting game, with this ID. Unchecked, since the create listener
 * catches it around calls that never name an existing game.
 */
public class BadIdException extends RuntimeException {
}
