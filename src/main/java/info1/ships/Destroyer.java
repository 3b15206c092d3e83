package info1.ships;

public class Destroyer extends Ship {

    public Destroyer(String name, String ayFront, String ayBack) throws BadCoordException, CoordsBadShipException {
        super(name, ayFront, ayBack);
    }

    @Override
    public ShipCategory getCategory() {
        return ShipCategory.DESTROYER;
    }
}
