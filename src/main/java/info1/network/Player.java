/*
 * Holds a player's name, the only thing requests send for a player.
 */
package info1.network;

public class Player {

    private String name;

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
