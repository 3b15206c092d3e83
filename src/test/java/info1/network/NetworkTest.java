/*
 * Exercises Network directly, one scenario per test: registration, the life of a waiting game,
 * refused requests, and a full game played to victory. The proxy is set and enabled once before
 * all tests, so every request takes the same route as in the program. Server state persists
 * between tests, so each scenario uses its own names and games and checks only what it created.
 */
package info1.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mashape.unirest.http.exceptions.UnirestException;

import info1.network.Network.ShotResult;
import info1.ships.AircraftCarrier;
import info1.ships.Battleship;
import info1.ships.Coord;
import info1.ships.Cruiser;
import info1.ships.Destroyer;
import info1.ships.ICoord;
import info1.ships.IShip;
import info1.ships.NavyFleet;
import info1.ships.Submarine;
import info1.ships.UncompleteFleetException;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Every request goes to the program's server address and reaches the stand-in through the proxy
 * setting, as in the program.
 */
class NetworkTest {

    /**
     * The same base URL the game window uses.
     */
    static final String URL = "http://203.0.113.10/api/v0";

    @BeforeAll
    static void proxy() throws Exception {
        StandIn.demarrer();
        // The system properties http.proxyHost and http.proxyPort, when set, replace these values.
        Network.setProxy("gateway.campus.example", 3128);
        Network.enableProxy(true);
    }

    /**
     * The fleet the window tests place, 20 cells in all. A new fleet is built on each call, so
     * each game gets its own ships.
     */
    static NavyFleet flotte() throws Exception {
        NavyFleet flotte = new NavyFleet();
        flotte.add(new AircraftCarrier("p", "A1", "A5"));
        flotte.add(new Battleship("b", "B1", "B4"));
        flotte.add(new Cruiser("c", "C1", "C3"));
        flotte.add(new Cruiser("c", "D1", "D3"));
        flotte.add(new Destroyer("d", "E1", "E2"));
        flotte.add(new Destroyer("d", "F1", "F2"));
        flotte.add(new Submarine("s", "G1", "G1"));
        return flotte;
    }

    static String ids(String url) throws UnirestException {
        // Games print as Game{id=N}, so searching for "id=12}" cannot match game 123.
        return String.valueOf(Network.listInitializedGames(url));
    }

    @Test
    void unNomInscritUneSeuleFois() throws Exception {
        Player alice = new Player("Alice");
        assertTrue(Network.suscribeNewPlayer(URL, alice));
        // The second subscription meets 409 and returns false, and the name is listed only once.
        assertFalse(Network.suscribeNewPlayer(URL, new Player("Alice")));
        assertEquals(1, Network.listActivePlayers(URL).stream().filter(p -> p.getName().equals("Alice")).count());
    }

    @Test
    void partieCreeeListeeRejointe() throws Exception {
        Game game = Network.initNewGame(URL, new Player("Bruno"), flotte());
        assertTrue(ids(URL).contains("id=" + game.getId() + "}"));
        // A new Game with the same ID works, since requests send only the ID.
        Network.joinGame(URL, new Game(game.getId()), new Player("Chloé"), flotte());
        // Once joined, the game no longer waits, so it leaves the list and a third player gets
        // 404.
        assertFalse(ids(URL).contains("id=" + game.getId() + "}"));
        assertThrows(BadIdException.class, () -> Network.joinGame(URL, game, new Player("Denis"), flotte()));
    }

    @Test
    void partieInconnueEtFlotteIncompleteRefusees() throws Exception {
        assertThrows(BadIdException.class, () -> Network.joinGame(URL, new Game(99999), new Player("Emma"), flotte()));
        // Both calls get 404 for an unknown ID.
        assertThrows(BadIdException.class, () -> Network.isMyTurn(URL, new Game(99999), new Player("Emma")));
        NavyFleet incomplete = new NavyFleet();
        incomplete.add(new Submarine("s", "A1", "A1"));
        // The fleet text is built before sending, so the incomplete fleet throws without any
        // request being made.
        assertThrows(UncompleteFleetException.class, () -> Network.initNewGame(URL, new Player("Emma"), incomplete));
    }

    @Test
    void partieJoueeJusquALaVictoire() throws Exception {
        Player createur = new Player("Fanny");
        Player adversaire = new Player("Gilles");
        Game game = Network.initNewGame(URL, createur, flotte());
        // Nobody plays before the second player joins; after that, the creator goes first.
        assertFalse(Network.isMyTurn(URL, game, createur));
        Network.joinGame(URL, game, adversaire, flotte());
        assertTrue(Network.isMyTurn(URL, game, createur));
        assertFalse(Network.isMyTurn(URL, game, adversaire));
        // Out of turn, the server answers with an error status other than 404, which corps turns
        // into UnirestException.
        assertThrows(UnirestException.class, () -> Network.playOneTurn(URL, game, adversaire, new Coord("A1")));

        assertEquals(ShotResult.MISS, Network.playOneTurn(URL, game, createur, new Coord("J10")));
        assertTrue(Network.isMyTurn(URL, game, adversaire));
        // A hit keeps the turn for the shooter.
        assertEquals(ShotResult.HIT, Network.playOneTurn(URL, game, adversaire, new Coord("A1")));
        assertTrue(Network.isMyTurn(URL, game, adversaire));
        List<ShotResult> resultats = new ArrayList<>();
        for (IShip bateau : flotte().getShips()) {
            for (ICoord cellule : bateau.getCoords()) {
                // Shoots every cell of the joiner's fleet except A1, which is already hit, in
                // getShips order.
                if (!cellule.equals(new Coord("A1"))) resultats.add(Network.playOneTurn(URL, game, adversaire, cellule));
            }
        }
        // The first ship shot this way is expected to sink at the first shot, the last shot wins,
        // and no shot misses.
        assertEquals(ShotResult.SUNK, resultats.get(0));
        assertEquals(ShotResult.VICTORY, resultats.remove(resultats.size() - 1));
        assertFalse(resultats.contains(ShotResult.MISS));
        // After victory, even the winner's turn is false.
        assertFalse(Network.isMyTurn(URL, game, adversaire));
    }
}
