/*
 * Ship of category AIRCRAFT_CARRIER. The name and both end cells go unchanged to Ship.
 */
package info1.ships;

public class AircraftCarrier extends Ship {

    public AircraftCarrier(String name, String frontText, String backText) throws BadCoordException, CoordsBadShipException {
        super(name, frontText, backText);
    }

    @Override
    public ShipCategory getCategory() {
        return ShipCategory.AIRCRAFT_CARRIER;
    }
}
