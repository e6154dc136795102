package com.selleria.ratutor.database;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.selleria.ratutor.models.workshopModels.Question;

/**
 * Stores a Question as its JSON text in the questions table.
 */
public class Converters {

    @TypeConverter
    public static String fromQuestion(Question question) {
        return question == null ? null : new Gson().toJson(question);
    }

    @TypeConverter
    public static Question toQuestion(String json) {
        return json == null ? null : new Gson().fromJson(json, Question.class);
    }
}
