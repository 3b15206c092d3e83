/*
 * Holds a game's numeric server ID. toString gives, for example, Game{id=12}.
 */
package info1.network;

public class Game {

    private int id;

    public Game(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return "Game{" +
                "id=" + id +
                '}';
    }
}
