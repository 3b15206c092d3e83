/*
 * Network reads each ship's getCoords to write its cells, in the order the list gives them.
 */
package info1.ships;

import java.util.List;

/**
 * A ship of the fleet. Ships have a natural order, so that a fleet can sort them and count them in
 * a sorted set.
 */
public interface IShip extends Comparable<IShip> {

    int getSize();

    List<ICoord> getCoords();

    ShipCategory getCategory();
}
