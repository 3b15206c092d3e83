/*
 * Keeps the ships placed so far and a budget of 20 cells that each accepted ship uses up; the
 * fleet is complete when the budget reaches 0. add reports refusals by negative codes. Two checks
 * count the ships in each category against the French and Belgian layouts, and both layouts total
 * 20 cells.
 */
package info1.ships;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class NavyFleet implements INavyFleet {

    private ArrayList<IShip> navyliste;
    private int tailleflotte = 20;


    public NavyFleet() {
        navyliste =  new ArrayList<>() ;
    }


    public int remainingSize() {
        return tailleflotte;
    }



    public boolean isComplete() {
        if(remainingSize()==0) return true;
        return false;
    }


    /**
     * Returns 0 when the ship is added, -2 when it is longer than the remaining budget, -1 when an
     * equal ship is already stored and -3 when any of its cells is taken. Stored ships are checked
     * in list order, each for equality and then overlap, so the first hit decides the code.
     */
    public int add(IShip ship) {
        if(navyliste.isEmpty()){
            navyliste.add(ship);
            tailleflotte-=ship.getSize();
            return 0;
        }
        if(tailleflotte < ship.getSize()) {
            return -2;
        }
        for(IShip i : navyliste){
            if(i.equals(ship)){
                return -1;
            }
            for (ICoord j : i.getCoords()) {
                if(ship.getCoords().contains(j)){
                    return -3;
                }
            }
        }
        navyliste.add(ship);
        tailleflotte-=ship.getSize();
        return 0;
    }

    public void supprimerBateau(IShip ship){
        // The ship is removed by equals, and its size goes back into the budget.
        navyliste.remove(ship);
        tailleflotte+=ship.getSize();
    }

    /**
     * Sorts the stored list in place by the ships' natural order, size first, and returns that
     * same list rather than a new one.
     */
    public List<IShip> getShips() { navyliste.sort(null); return navyliste; }

    public Set<IShip> getShips(ShipCategory shipCategory) {
        // The TreeSet separates ships through compareTo, so every ship that compares unequal is
        // counted.
        Set<IShip> tmp = new TreeSet<>();
        for (IShip i : navyliste ) {
            if (i.getCategory().equals(shipCategory)) {
                tmp.add(i);
            }
        }
        return tmp;
    }

    public List<IShip> getListe() {
        return navyliste;
    }


    public boolean isBelgianConfiguration() {
        if(getShips(ShipCategory.BATTLESHIP).size() == 1
                && getShips(ShipCategory.CRUISER).size() == 2
                && getShips(ShipCategory.DESTROYER).size() == 3
                && getShips(ShipCategory.SUBMARINE).size() == 4 )
            return true;
        return false;
    }

    public boolean isFrenchConfiguration() {
        // French layout: 5 + 4 + 2×3 + 2×2 + 1 = 20 cells; the Belgian check above needs 4 + 2×3 +
        // 3×2 + 4×1 = 20.
        if(getShips(ShipCategory.AIRCRAFT_CARRIER).size() == 1
                && getShips(ShipCategory.BATTLESHIP).size() == 1
                && getShips(ShipCategory.CRUISER).size() == 2
                && getShips(ShipCategory.DESTROYER).size() == 2
                && getShips(ShipCategory.SUBMARINE).size() == 1 )
            return true;
        return false;
    }


    public void setTailleflotte(int tailleflotte) {
        this.tailleflotte = tailleflotte;
    }

    public int getTailleflotte() {
        return tailleflotte;
    }

    @Override
    public String toString() {
        return "NavyFleet{" +
                "navyliste=" + navyliste +
                ", tailleflotte=" + tailleflotte +
                '}';
    }
}
