package com.ralvatix.one.reader.books;

import java.util.ArrayList;

/**
 * The reader's shelf: the books it lists, in the order they were added.
 */
public class Home {
    private final ArrayList<Subject> subjects = new ArrayList<>();

    public ArrayList<Subject> getSubjects() {
        return subjects;
    }

    public void addSubject(Subject subject) {
        subjects.add(subject);
    }
}
