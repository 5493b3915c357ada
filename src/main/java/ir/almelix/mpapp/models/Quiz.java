/*
 * Holds one quiz as read from server JSON: display and behaviour settings as int values, the
 * title, the grading fields, and several JSON strings kept unparsed. fromJson builds an instance
 * through JsonModelReader, and toJson writes it back out through a JsonMapper. Only userAnswers
 * can change after reading, through its setter, so a quiz can be read, given the user's answers,
 * and serialized again.
 */
package ir.almelix.mpapp.models;

import app.util.JsonModelReader;

import json.JsonMapper;

/**
 * A quiz. quizData, quizKey and userAnswers are JSON text kept as sent.
 */
public class Quiz {

    /**
     * These settings, down to showCorrectAnswersOnRunTime, are plain ints rather than booleans, so
     * each getter returns the number as read and callers do their own comparison.
     */
    private int askUserToConfirmOnFinishQuiz;
    private int askUserToConfirmOnNextButton;
    private String descriptiveAnswers;
    private int imageHeightOnOptions;
    private int imageHeightOnQuestion;
    private int imageOptionFloatStart;
    private int imagesZoomType;
    private int keepNextPreviousButtonsUp;
    private int optionNumberingType;
    private int preventUserToGoBack;
    private int questionNumberPager;
    private String quizData;
    private String quizKey;
    private int saveResultsOnServer;
    private int showCorrectAnswersOnRunTime;
    private String title;
    private String userAnswers;
    private int id;
    private int minPercentToPass;
    private int negativeMark;
    private String quizUserAnswer;
    // seconds the user has to finish; 0 for no limit
    private int timeLimit;
    /**
     * These start as the empty string rather than null, so an instance built by the constructor
     * has usable text here until a value is read in.
     */
    private String gradeType = "";
    private String customGrade = "";

    /**
     * Delegates to JsonModelReader and casts its result to Quiz; the cast relies on the reader
     * returning an instance of the class it is given.
     */
    public static Quiz fromJson(String json) {
        return (Quiz) JsonModelReader.read(Quiz.class, json);
    }

    public int getAskUserToConfirmOnFinishQuiz() {
        return askUserToConfirmOnFinishQuiz;
    }

    public int getAskUserToConfirmOnNextButton() {
        return askUserToConfirmOnNextButton;
    }

    public String getDescriptiveAnswers() {
        return descriptiveAnswers;
    }

    public int getImageHeightOnOptions() {
        return imageHeightOnOptions;
    }

    public int getImageHeightOnQuestion() {
        return imageHeightOnQuestion;
    }

    public int getImageOptionFloatStart() {
        return imageOptionFloatStart;
    }

    public int getImagesZoomType() {
        return imagesZoomType;
    }

    public int getKeepNextPreviousButtonsUp() {
        return keepNextPreviousButtonsUp;
    }

    public int getOptionNumberingType() {
        return optionNumberingType;
    }

    public int getPreventUserToGoBack() {
        return preventUserToGoBack;
    }

    public int getQuestionNumberPager() {
        return questionNumberPager;
    }

    public String getQuizData() {
        return quizData;
    }

    public String getQuizKey() {
        return quizKey;
    }

    public int getSaveResultsOnServer() {
        return saveResultsOnServer;
    }

    public int getShowCorrectAnswersOnRunTime() {
        return showCorrectAnswersOnRunTime;
    }

    public String getTitle() {
        return title;
    }

    public String getUserAnswers() {
        return userAnswers;
    }

    /**
     * The only setter, so a caller can store the user's answer text on this object before toJson
     * writes it out.
     */
    public void setUserAnswers(String userAnswers) {
        this.userAnswers = userAnswers;
    }

    public int getId() {
        return id;
    }

    public int getMinPercentToPass() {
        return minPercentToPass;
    }

    public int getNegativeMark() {
        return negativeMark;
    }

    public String getQuizUserAnswer() {
        return quizUserAnswer;
    }

    public int getTimeLimit() {
        return timeLimit;
    }

    public String getGradeType() {
        return gradeType;
    }

    public String getCustomGrade() {
        return customGrade;
    }

    public String toJson() {
        return new JsonMapper().toJson(this);
    }
}
