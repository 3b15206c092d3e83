/*
 * Base for all ship types. A subclass supplies the category, which sets the length from 1 to 5,
 * and the ship is built from the text of its two end cells. The constructor rejects ends that are
 * not valid cells or whose span does not match the length. getCoords then lists each covered cell
 * from front to back, and the fleet uses that list to find overlaps. Equality, hashing and text
 * form rest on the name, the end texts and the cached size.
 */
package info1.ships;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class Ship implements IShip {

    String name;
    String frontText;
    String backText;
    /**
     * getSize fills this field from the category. Any constructor call that does not throw has
     * already called getSize, so equals, hashCode and toString read a set value.
     */
    int size;


    public Ship(String name, String frontText, String backText) throws BadCoordException, CoordsBadShipException {
        this.name = name;
        this.frontText = frontText;
        this.backText = backText;
        // Building the two Coord objects first makes a malformed end throw BadCoordException
        // before any length check.
        Coord front = new Coord(frontText);
        Coord back = new Coord(backText);
        // Same letter means a vertical ship, whose length is the row difference + 1, e.g.
        // "B2"–"B5" is 4. Otherwise the ship must lie on one row, and the length is counted on
        // columns.
        if(front.getAlphaX()==back.getAlphaX())
        {
            if(getSize()!=Math.abs( back.getY() - front.getY()) +1){
                throw new CoordsBadShipException();
            }
        }
        else if(front.getY()!=back.getY() || getSize()!= Math.abs( back.getX() - front.getX()) +1) throw new CoordsBadShipException();
        Pattern the_pattern = Pattern.compile("^[A-J]([1-9]|10)$");
        Matcher the_matcher = the_pattern.matcher(frontText);
        if (!the_matcher.find()) {
            throw new BadCoordException();
        }
        Matcher the_matcher2 = the_pattern.matcher(frontText);
        if (!the_matcher2.find()) {
            throw new BadCoordException();
        }

    }


    @Override
    public List<ICoord> getCoords() {
        // Steps one cell at a time from the front toward the back, getSize times, so the list
        // starts at the front; e.g. front "B5" and back "B2" give B5, B4, B3, B2.
        List<ICoord> list = new ArrayList<>();
        ICoord front = getFront();
        ICoord back = getBack();
        if(front.getAlphaX() == back.getAlphaX()) {
            if(front.getY()<back.getY()) {
                for (int i = 0; i < getSize(); i++) {
                    try {
                        list.add(new Coord(front.getAlphaX() + String.valueOf(front.getY()+i )));
                    } catch (BadCoordException e) {
                        e.printStackTrace();
                    }
                }
            }
            else{
                for (int i = 0; i < getSize(); i++) {
                    try {
                        list.add(new Coord(front.getAlphaX() + String.valueOf(front.getY()-i )));
                    } catch (BadCoordException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        else {
            if(front.getX()<back.getX()) {
                // getX is 1-based, so the letter for column getX() + i sits at index getX() + i −
                // 1; from "C4" to "E4" this picks C, D, E.
                String[] tab = {"A","B","C","D","E","F","G","H","I","J"};
                for (int i = 0; i < getSize(); i++) {
                    try {
                        list.add(new Coord(tab[front.getX() + i -1 ]+ String.valueOf(front.getY())));
                    } catch (BadCoordException e) {
                        e.printStackTrace();

                    }
                }
            }

            // A front to the right of the back walks left instead; equal columns cannot reach this
            // branch, because the letters differ here.
            if(front.getX()>back.getX()) {
                String[] tab = {"A","B","C","D","E","F","G","H","I","J"};
                for (int i = 0; i < getSize(); i++) {
                    try {
                        list.add(new Coord(tab[front.getX() - i -1 ]+ String.valueOf(front.getY())));
                    } catch (BadCoordException e) {
                        e.printStackTrace();

                    }
                }
            }

        }
        return list;
    }

    /**
     * Re-parses frontText on each call. It returns null only if parsing fails, and the constructor
     * already rejects that case.
     */
    public ICoord getFront() {


        try {
            return new Coord(frontText);
        } catch (BadCoordException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Re-parses backText on each call, in the same way as getFront.
     */
    public ICoord getBack() {
        try {
            return new Coord(backText);
        } catch (BadCoordException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getName() {
        return name;
    }

    @Override
    public int getSize() {
        // Maps the category to a length, from 1 for a submarine up to 5 for an aircraft carrier,
        // and stores it in size before returning it.
        if (getCategory() == ShipCategory.SUBMARINE) {
            size = 1;
        }
        if (getCategory() == ShipCategory.DESTROYER) {
            size = 2;
        }
        if (getCategory() == ShipCategory.CRUISER) {
            size = 3;
        }
        if (getCategory() == ShipCategory.BATTLESHIP) {
            size = 4;
        }
        if (getCategory() == ShipCategory.AIRCRAFT_CARRIER) {
            size = 5;
        }
        return size;
    }

    /**
     * Orders by size, then by the text of name, ends and size, so that only equal ships compare as 0.
     */
    @Override
    public int compareTo(IShip o) {
        int parTaille = Integer.compare(getSize(), o.getSize());
        return parTaille != 0 ? parTaille : toString().compareTo(o.toString());
    }

    @Override
    public String toString() {
        return "Ship{" +
                "name='" + name + '\'' +
                ", frontText='" + frontText + '\'' +
                ", backText='" + backText + '\'' +
                ", size=" + size +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof makes ships of different subclasses unequal, even with
        // the same name and ends.
        if (o == null || getClass() != o.getClass()) return false;
        Ship ship = (Ship) o;
        return size == ship.size &&
                Objects.equals(name, ship.name) &&
                Objects.equals(frontText, ship.frontText) &&
                Objects.equals(backText, ship.backText);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal ships get equal hash codes.
        return Objects.hash(name, frontText, backText, size);
    }
}
