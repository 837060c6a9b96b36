/*
 * Part of the stand-in server (see StandInServer): the endpoints of odds, data bank and World Cup (issue 8),
 * each reply computed from the data files in stubs/data and the request.
 */
package standin;

class Odds {

    static void register(StandInServer s) {
    }
}
