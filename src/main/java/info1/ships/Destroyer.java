/*
 * Ship of category DESTROYER. The name and both end cells go unchanged to Ship.
 */
package info1.ships;

public class Destroyer extends Ship {

    public Destroyer(String name, String frontText, String backText) throws BadCoordException, CoordsBadShipException {
        super(name, frontText, backText);
    }

    @Override
    public ShipCategory getCategory() {
        return ShipCategory.DESTROYER;
    }
}
