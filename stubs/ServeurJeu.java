// Stand-in for the game server, which is not part of this project: it answers the client's requests
// (players, games, turns, shots) on 127.0.0.1, computing each answer from what the clients sent.
// Start: java stubs/ServeurJeu.java [port]   (port 3128 by default, the proxy port the client uses)
// It receives the requests as a proxy would (full URL in the request line) and answers them itself,
// by their path; it never forwards anything.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class ServeurJeu {

    static class Partie {
        String createur, adversaire, tour;
        boolean finie;
        Map<String, List<Set<String>>> flottes = new HashMap<>();
    }

    static Set<String> joueurs = new LinkedHashSet<>();
    static Map<Integer, Partie> parties = new TreeMap<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 3128;
        HttpServer serveur = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        serveur.createContext("/api/v0", ServeurJeu::repondre);
        serveur.start();
        System.out.println("Serveur de jeu (stand-in) sur 127.0.0.1:" + port);
    }

    static void repondre(HttpExchange echange) throws IOException {
        String corps = new String(echange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = formulaire(corps + "&" + echange.getRequestURI().getRawQuery());
        // "", "players" or "", "games", id, action
        String[] chemin = echange.getRequestURI().getPath().substring("/api/v0".length()).split("/");
        boolean post = echange.getRequestMethod().equals("POST");
        String joueur = params.get("player");
        if (chemin.length == 2 && chemin[1].equals("players")) {
            if (!post) envoyer(echange, 200, String.join("\n", joueurs));
            else if (joueurs.add(params.get("name"))) envoyer(echange, 200, "OK");
            else envoyer(echange, 409, "Nom déjà pris");
        } else if (chemin.length == 2 && chemin[1].equals("games")) {
            if (post) {
                Partie partie = new Partie();
                partie.createur = joueur;
                partie.tour = joueur;
                partie.flottes.put(joueur, flotte(params.get("fleet")));
                parties.put(parties.size() + 1, partie);
                envoyer(echange, 200, String.valueOf(parties.size()));
            } else {
                List<String> enAttente = new ArrayList<>();
                parties.forEach((id, partie) -> { if (partie.adversaire == null) enAttente.add(String.valueOf(id)); });
                envoyer(echange, 200, String.join("\n", enAttente));
            }
        } else if (chemin.length == 4 && chemin[1].equals("games") && chemin[2].matches("\\d{1,9}")
                && parties.containsKey(Integer.parseInt(chemin[2]))) {
            Partie partie = parties.get(Integer.parseInt(chemin[2]));
            boolean sonTour = partie.adversaire != null && !partie.finie && partie.tour.equals(joueur);
            if (chemin[3].equals("join") && partie.adversaire == null) {
                partie.adversaire = joueur;
                partie.flottes.put(joueur, flotte(params.get("fleet")));
                envoyer(echange, 200, "OK");
            } else if (chemin[3].equals("turn")) {
                envoyer(echange, 200, String.valueOf(sonTour));
            } else if (chemin[3].equals("shots") && sonTour) {
                envoyer(echange, 200, tirer(partie, joueur, params.get("coord")));
            } else if (chemin[3].equals("shots")) {
                envoyer(echange, 409, "Ce n'est pas le tour de " + joueur);
            } else {
                envoyer(echange, 404, "Pas de partie en attente " + chemin[2]);
            }
        } else {
            envoyer(echange, 404, "Inconnu : " + echange.getRequestURI().getPath());
        }
    }

    /** A miss passes the turn; a hit or a sunk ship keeps it; the last cell hit wins the game. */
    static String tirer(Partie partie, String tireur, String cellule) {
        String cible = tireur.equals(partie.createur) ? partie.adversaire : partie.createur;
        for (Set<String> bateau : partie.flottes.get(cible)) {
            if (bateau.remove(cellule)) {
                if (!bateau.isEmpty()) return "HIT";
                for (Set<String> autre : partie.flottes.get(cible)) {
                    if (!autre.isEmpty()) return "SUNK";
                }
                partie.finie = true;
                return "VICTORY";
            }
        }
        partie.tour = cible;
        return "MISS";
    }

    /** "A1,A2;C3" is two ships: A1 and A2, and C3. */
    static List<Set<String>> flotte(String texte) {
        List<Set<String>> bateaux = new ArrayList<>();
        for (String bateau : texte.split(";")) {
            bateaux.add(new HashSet<>(List.of(bateau.split(","))));
        }
        return bateaux;
    }

    static Map<String, String> formulaire(String texte) {
        Map<String, String> params = new HashMap<>();
        for (String paire : texte.split("&")) {
            String[] cleValeur = paire.split("=", 2);
            if (cleValeur.length == 2) {
                params.put(cleValeur[0], URLDecoder.decode(cleValeur[1], StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    static void envoyer(HttpExchange echange, int statut, String texte) throws IOException {
        byte[] octets = texte.getBytes(StandardCharsets.UTF_8);
        echange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        echange.sendResponseHeaders(statut, octets.length == 0 ? -1 : octets.length);
        try (OutputStream sortie = echange.getResponseBody()) {
            sortie.write(octets);
        }
    }
}
