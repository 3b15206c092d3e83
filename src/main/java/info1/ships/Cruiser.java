/*
 * Ship of category CRUISER. The name and both end cells go unchanged to Ship.
 */
package info1.ships;

public class Cruiser extends Ship {

    public Cruiser(String name, String frontText, String backText) throws BadCoordException, CoordsBadShipException {
        super(name, frontText, backText);
    }

    @Override
    public ShipCategory getCategory() {
        return ShipCategory.CRUISER;
    }
}
