/*
 * Holds a grid cell written as a column letter A to J followed by a row from 1 to 10. The text is
 * checked once at construction, and equality rests on it.
 */
package info1.ships;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Coord implements ICoord {

    private String coordonnee;


    public Coord( String xy) throws BadCoordException {
        // The anchors make find match the whole text, so "A10" passes while "A0", "A11", "K1" and
        // lowercase "a1" throw.
        Pattern the_pattern = Pattern.compile("^[A-J]([1-9]|10)$");
        Matcher the_matcher = the_pattern.matcher(xy);
        if (!the_matcher.find()) {
            throw new BadCoordException();
        }
        this.coordonnee = xy;
    }

    @Override
    public char getAlphaX() {
        return coordonnee.charAt(0);
    }

    @Override
    public int getX() {
        // Subtracting 64 maps 'A' (65) to 1 and 'J' to 10.
        return coordonnee.charAt(0) - 64;
    }

    @Override
    public int getY() {
        // Only row 10 gives three characters; otherwise the single digit minus '0' (48) is the
        // row.
        if(coordonnee.length()==3) return Integer.parseInt(coordonnee.substring(1,3));
        return coordonnee.charAt(1) -48;
    }

    @Override
    public String toString() {
        return coordonnee;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Coord coord = (Coord) o;
        return Objects.equals(coordonnee, coord.coordonnee);
    }

    @Override
    public int hashCode() {
        return Objects.hash(coordonnee);
    }
}
