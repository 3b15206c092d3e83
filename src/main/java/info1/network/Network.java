/*
 * Turns each game action into one HTTP request through Unirest and reads back the plain-text
 * answer. Every public call passes its response through corps, which maps 404 to BadIdException
 * and any other non-200 status to UnirestException. List calls then split the body with lignes.
 * flotte flattens fleets to text before a game is created or joined. The proxy fields are static
 * and shared by all calls: setProxy fills them and enableProxy applies them, so setProxy must run
 * first.
 */
package info1.network;

import com.mashape.unirest.http.HttpResponse;
import com.mashape.unirest.http.Unirest;
import com.mashape.unirest.http.exceptions.UnirestException;

import info1.ships.ICoord;
import info1.ships.INavyFleet;
import info1.ships.IShip;
import info1.ships.UncompleteFleetException;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpHost;

/**
 * Client of the game server. Each call sends one HTTP request to the base URL it is given; the
 * server answers in plain text, one item a line.
 */
public class Network {

    /** What a shot did to the opponent's fleet. */
    public enum ShotResult { MISS, HIT, SUNK, VICTORY }

    private static String proxyHost;
    private static int proxyPort;

    /**
     * The system properties http.proxyHost and http.proxyPort, where they are set, stand in place
     * of the host and port given.
     */
    public static void setProxy(String host, int port) {
        proxyHost = System.getProperty("http.proxyHost", host);
        // Integer.getInteger also falls back to the given port when the property is not a valid
        // integer.
        proxyPort = Integer.getInteger("http.proxyPort", port);
    }

    public static void enableProxy(boolean enable) {
        // Passing false hands null to Unirest instead of a host.
        Unirest.setProxy(enable ? new HttpHost(proxyHost, proxyPort) : null);
    }

    /**
     * False when the server already knows this name.
     */
    public static boolean suscribeNewPlayer(String url, Player player) throws UnirestException {
        HttpResponse<String> reponse = Unirest.post(url + "/players").field("name", player.getName()).asString();
        // 409 is checked before corps, which would otherwise throw for it; any other error status
        // still throws.
        if (reponse.getStatus() == 409) return false;
        corps(reponse);
        return true;
    }

    public static List<Player> listActivePlayers(String url) throws UnirestException {
        List<Player> players = new ArrayList<>();
        // One name per non-blank line, so an empty body gives an empty list.
        for (String name : lignes(corps(Unirest.get(url + "/players").asString()))) {
            players.add(new Player(name));
        }
        return players;
    }

    public static Game initNewGame(String url, Player player, INavyFleet fleet) throws UnirestException, UncompleteFleetException {
        HttpResponse<String> reponse = Unirest.post(url + "/games").field("player", player.getName())
                .field("fleet", flotte(fleet)).asString();
        // The body is the new ID alone: " 42\n" gives 42, and a non-numeric body throws
        // NumberFormatException.
        return new Game(Integer.parseInt(corps(reponse).trim()));
    }

    /**
     * The games that wait for a second player.
     */
    public static List<Game> listInitializedGames(String url) throws UnirestException {
        List<Game> games = new ArrayList<>();
        // Each line must be a bare integer, otherwise NumberFormatException is thrown.
        for (String id : lignes(corps(Unirest.get(url + "/games").asString()))) {
            games.add(new Game(Integer.parseInt(id)));
        }
        return games;
    }

    public static void joinGame(String url, Game game, Player player, INavyFleet fleet) throws UnirestException, UncompleteFleetException {
        // The answer body is not used; success is only the absence of an exception.
        corps(Unirest.post(url + "/games/" + game.getId() + "/join").field("player", player.getName())
                .field("fleet", flotte(fleet)).asString());
    }

    public static boolean isMyTurn(String url, Game game, Player player) throws UnirestException {
        // Only a body reading true, in any letter case, gives true; any other text gives false.
        return Boolean.parseBoolean(corps(Unirest.get(url + "/games/" + game.getId() + "/turn")
                .queryString("player", player.getName()).asString()).trim());
    }

    public static ShotResult playOneTurn(String url, Game game, Player player, ICoord coord) throws UnirestException {
        HttpResponse<String> reponse = Unirest.post(url + "/games/" + game.getId() + "/shots")
                .field("player", player.getName()).field("coord", coord.getAlphaX() + String.valueOf(coord.getY())).asString();
        // A body other than MISS, HIT, SUNK or VICTORY makes valueOf throw
        // IllegalArgumentException.
        return ShotResult.valueOf(corps(reponse).trim());
    }

    /**
     * The fleet as one text: a ship's cells joined by ',', the ships by ';'.
     */
    private static String flotte(INavyFleet fleet) throws UncompleteFleetException {
        // Runs while the request is still being built, so an incomplete fleet throws before
        // anything is sent.
        if (!fleet.isComplete()) throw new UncompleteFleetException();
        List<String> ships = new ArrayList<>();
        for (IShip ship : fleet.getShips()) {
            List<String> cells = new ArrayList<>();
            for (ICoord coord : ship.getCoords()) {
                cells.add(coord.getAlphaX() + String.valueOf(coord.getY()));
            }
            ships.add(String.join(",", cells));
        }
        // Two ships with cells A1, A2 and C3 give "A1,A2;C3".
        return String.join(";", ships);
    }

    /**
     * The body of a successful answer. 404 is an unknown game; any other failure is the request's.
     */
    private static String corps(HttpResponse<String> reponse) throws UnirestException {
        if (reponse.getStatus() == 404) throw new BadIdException();
        if (reponse.getStatus() != 200) {
            throw new UnirestException("HTTP " + reponse.getStatus() + " : " + reponse.getBody());
        }
        return reponse.getBody();
    }

    private static List<String> lignes(String texte) {
        List<String> lignes = new ArrayList<>();
        // Each line is trimmed, so "\r\n" endings also work, and blank lines are dropped.
        for (String ligne : texte.split("\n")) {
            if (!ligne.isBlank()) lignes.add(ligne.trim());
        }
        return lignes;
    }
}
