/*
 * Network checks isComplete before it reads getShips to build the fleet text.
 */
package info1.ships;

import java.util.List;

/**
 * A fleet as the network sends it: its ships, once it is complete.
 */
public interface INavyFleet {

    boolean isComplete();

    List<IShip> getShips();
}
