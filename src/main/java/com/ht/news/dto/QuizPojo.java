package com.ht.news.dto;

import java.util.List;

/**
 * Quiz response: each Response holds a quiz with ordered questions, and each question holds
 * options. selectedValue on a question records a chosen answer.
 */
public class QuizPojo {

    public List<Response> response = null;

    public class Response {
        public String changed;
        public int status;
        public String created;
        public UserProfile user_profile;
        public String type;
        public int nid;
        /**
         * Orders quizzes relative to each other.
         */
        public int sequence;
        public String expirydate;
        public String quizName;
        public List<Question> question = null;
    }
    public class Question {
        public String que_name;
        public int mcq;
        public int nid;
        public String type;
        /**
         * Orders questions within a quiz.
         */
        public int sort;
        public int status;
        /**
         * A plain int, so a question with no answer recorded reads 0.
         */
        public int selectedValue;
        public List<Option> options = null;
    }
    public class Option {
        public String text;
        public int score;
        public int flag;
        /**
         * Value an option carries; it can be compared with Question.selectedValue.
         */
        public int value;
    }
    public class CreatedBy {
        public String name;
        public String uid;
    }
    public class UserProfile {
        public UpdatedBy updated_by;
        public CreatedBy created_by;
    }
    public class UpdatedBy {
        public String name;
        public String uid;
    }
}
