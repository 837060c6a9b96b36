/*
 * Part of the stand-in server (see StandInServer): the endpoints of scores (issue 7),
 * each reply computed from the data files in stubs/data and the request.
 */
package standin;

class Scores {

    static void register(StandInServer s) {
    }
}
