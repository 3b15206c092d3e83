/*
 * The fleet window lists the categories in this order.
 */
package info1.ships;

public enum ShipCategory {
    SUBMARINE, DESTROYER, CRUISER, BATTLESHIP, AIRCRAFT_CARRIER
}
