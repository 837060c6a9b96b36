/*
 * Part of the stand-in server (see StandInServer): the endpoints of the lottery SDK betting (issue 10),
 * each reply computed from the data files in stubs/data and the request.
 */
package standin;

class Bets {

    static void register(StandInServer s) {
    }
}
