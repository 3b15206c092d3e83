/*
 * Ship of category SUBMARINE. The name and both end cells go unchanged to Ship.
 */
package info1.ships;

public class Submarine extends Ship {

    public Submarine(String name, String frontText, String backText) throws BadCoordException, CoordsBadShipException {
        super(name, frontText, backText);
    }

    @Override
    public ShipCategory getCategory() {
        return ShipCategory.SUBMARINE;
    }
}
