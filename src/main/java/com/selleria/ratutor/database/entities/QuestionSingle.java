/*
 * Room entity for the "questions" table that pairs an int primary key with a whole Question
 * object; the no-argument constructor allows an empty instance to be filled later through the
 * setters.
 */
package com.selleria.ratutor.database.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.selleria.ratutor.models.workshopModels.Question;

@Entity(tableName = "questions")
public class QuestionSingle  {

    /**
     * Room stores only simple column types, so persisting this object field depends on a type
     * converter for Question registered with the database.
     */
    private Question question;
    @PrimaryKey
    int question_oid;
    public QuestionSingle(int question_oid, Question question) {
        this.question_oid=question_oid;
        this.question = question;
    }

    public QuestionSingle() {

    }

    public Question getQuestion() {
        return question;
    }

    public void setQuestion(Question question) {
        this.question = question;
    }

    public int getQuestion_oid() {
        return question_oid;
    }

    public void setQuestion_oid(int question_oid) {
        this.question_oid = question_oid;
    }
}
