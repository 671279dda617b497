/*
 * Wraps the film list from the "films" key; it stays null when the key is absent.
 */
package com.dordafen.models;

import java.util.List;

public class Films {

    private List<Film> films;

    public List<Film> getFilms() {
        return films;
    }
}
