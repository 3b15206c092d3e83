/*
 * Ship of category BATTLESHIP. The name and both end cells go unchanged to Ship.
 */
package info1.ships;

public class Battleship extends Ship {

    public Battleship(String name, String frontText, String backText) throws BadCoordException, CoordsBadShipException {
        super(name, frontText, backText);
    }

    @Override
    public ShipCategory getCategory() {
        return ShipCategory.BATTLESHIP;
    }
}
