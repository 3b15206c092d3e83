package info1.ships;

public class Submarine extends Ship {

    public Submarine(String name, String ayFront, String ayBack) throws BadCoordException, CoordsBadShipException {
        super(name, ayFront, ayBack);
    }

    @Override
    public ShipCategory getCategory() {
        return ShipCategory.SUBMARINE;
    }
}
