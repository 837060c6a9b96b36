/*
 * Part of the stand-in server (see StandInServer): the endpoints of the lottery SDK core (issue 9),
 * each reply computed from the data files in stubs/data and the request.
 */
package standin;

class Sdk {

    static void register(StandInServer s) {
    }
}
