package info1.ships;

public class Cruiser extends Ship {

    public Cruiser(String name, String ayFront, String ayBack) throws BadCoordException, CoordsBadShipException {
        super(name, ayFront, ayBack);
    }

    @Override
    public ShipCategory getCategory() {
        return ShipCategory.CRUISER;
    }
}
