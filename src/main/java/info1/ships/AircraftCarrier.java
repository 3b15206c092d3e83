package info1.ships;

public class AircraftCarrier extends Ship {

    public AircraftCarrier(String name, String ayFront, String ayBack) throws BadCoordException, CoordsBadShipException {
        super(name, ayFront, ayBack);
    }

    @Override
    public ShipCategory getCategory() {
        return ShipCategory.AIRCRAFT_CARRIER;
    }
}
