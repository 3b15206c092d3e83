package info1.ships;

public class Battleship extends Ship {

    public Battleship(String name, String ayFront, String ayBack) throws BadCoordException, CoordsBadShipException {
        super(name, ayFront, ayBack);
    }

    @Override
    public ShipCategory getCategory() {
        return ShipCategory.BATTLESHIP;
    }
}
