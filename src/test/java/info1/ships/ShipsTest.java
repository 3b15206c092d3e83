/*
 * Checks the ship model through its public results: how coordinate strings are read, which cells a
 * ship covers between its two ends, the codes NavyFleet.add returns, and when a fleet counts as
 * complete, French or Belgian. Fleets are built through flotte, which asserts that every add
 * returns 0, so a rejected setup ship fails the test right there.
 */
package info1.ships;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class ShipsTest {

    static NavyFleet flotte(Ship... bateaux) {
        NavyFleet flotte = new NavyFleet();
        for (Ship bateau : bateaux) assertEquals(0, flotte.add(bateau));
        return flotte;
    }

    @Test
    void coordonneeLueOuRefusee() {
        // A10 gives letter A, column 1 and row 10, so a row may take two digits; K1 and A11 are
        // both refused, so letters stop at J and rows at 10.
        Coord a10 = new Coord("A10");
        assertEquals('A', a10.getAlphaX());
        assertEquals(1, a10.getX());
        assertEquals(10, a10.getY());
        assertEquals(3, new Coord("C7").getX());
        assertThrows(BadCoordException.class, () -> new Coord("K1"));
        assertThrows(BadCoordException.class, () -> new Coord("A11"));
    }

    @Test
    void casesDuBateauDansLesQuatreSens() throws Exception {
        List<Coord> b2b4 = List.of(new Coord("B2"), new Coord("B3"), new Coord("B4"));
        // Cells are listed from the first end to the second, so swapping the ends reverses the
        // list, whether the ship runs down a column or along a row.
        assertEquals(b2b4, new Cruiser("c", "B2", "B4").getCoords());
        assertEquals(List.of(b2b4.get(2), b2b4.get(1), b2b4.get(0)), new Cruiser("c", "B4", "B2").getCoords());
        assertEquals(List.of(new Coord("H9"), new Coord("I9"), new Coord("J9")), new Cruiser("c", "H9", "J9").getCoords());
        assertEquals(List.of(new Coord("J9"), new Coord("I9"), new Coord("H9")), new Cruiser("c", "J9", "H9").getCoords());
        // B2 to B5 spans four cells for a three-cell cruiser and A1 to C1 three for a destroyer,
        // so both are refused, as is the diagonal A1 to B2; an unreadable cell such as Z1 gives
        // BadCoordException instead.
        assertThrows(CoordsBadShipException.class, () -> new Cruiser("c", "B2", "B5"));
        assertThrows(CoordsBadShipException.class, () -> new Destroyer("d", "A1", "C1"));
        assertThrows(CoordsBadShipException.class, () -> new Destroyer("d", "A1", "B2"));
        assertThrows(BadCoordException.class, () -> new Submarine("s", "Z1", "Z1"));
    }

    @Test
    void codesDeAdd() throws Exception {
        NavyFleet flotte = flotte(new AircraftCarrier("p", "A1", "A5"));
        // A ship equal to one already placed gives -1, while a battleship sharing only cell A5
        // with the carrier gives -3.
        assertEquals(-1, flotte.add(new AircraftCarrier("p", "A1", "A5")));
        assertEquals(-3, flotte.add(new Battleship("b", "A5", "D5")));
        assertEquals(0, flotte.add(new AircraftCarrier("p", "B1", "B5")));
        assertEquals(0, flotte.add(new AircraftCarrier("p", "C1", "C5")));
        assertEquals(0, flotte.add(new Battleship("b", "D1", "D4")));
        // Three carriers and a battleship fill 5+5+5+4 = 19 of 20 cells, so 1 remains and the
        // two-cell destroyer is refused with -2.
        assertEquals(1, flotte.remainingSize());
        assertEquals(-2, flotte.add(new Destroyer("d", "E1", "E2")));
    }

    @Test
    void flotteCompleteEtBateauSupprime() throws Exception {
        Ship sousMarin = new Submarine("s", "G1", "G1");
        NavyFleet francaise = flotte(new AircraftCarrier("p", "A1", "A5"), new Battleship("b", "B1", "B4"),
                new Cruiser("c", "C1", "C3"), new Cruiser("c", "D1", "D3"), new Destroyer("d", "E1", "E2"),
                new Destroyer("d", "F1", "F2"), sousMarin);
        // Carrier, battleship, two cruisers, two destroyers and a submarine make 5+4+3+3+2+2+1 =
        // 20 cells; removing the submarine leaves remainingSize 1, which J10 fills again.
        assertTrue(francaise.isComplete());
        assertTrue(francaise.isFrenchConfiguration());
        assertFalse(francaise.isBelgianConfiguration());
        francaise.supprimerBateau(sousMarin);
        assertFalse(francaise.isComplete());
        assertEquals(1, francaise.remainingSize());
        assertEquals(0, francaise.add(new Submarine("s", "J10", "J10")));
        assertTrue(francaise.isComplete());
    }

    @Test
    void flotteBelge() throws Exception {
        NavyFleet belge = flotte(new Battleship("b", "A1", "A4"), new Cruiser("c", "B1", "B3"),
                new Cruiser("c", "C1", "C3"), new Destroyer("d", "D1", "D2"), new Destroyer("d", "E1", "E2"),
                new Destroyer("d", "F1", "F2"), new Submarine("s", "G1", "G1"), new Submarine("s", "H1", "H1"),
                new Submarine("s", "I1", "I1"), new Submarine("s", "J1", "J1"));
        // With no carrier, a battleship, two cruisers, three destroyers and four submarines also
        // make 20 cells.
        assertTrue(belge.isComplete());
        assertTrue(belge.isBelgianConfiguration());
        assertFalse(belge.isFrenchConfiguration());
    }
}
