/*
 * Holds one film parsed from JSON, with its details split across nested objects such as
 * FilmMaster, FilmType and FilmLanguage. Most getters read straight through to a nested object, so
 * that object must have been filled in. Fields named after their types carry no SerializedName and
 * match JSON keys of the same name.
 */
package com.dordafen.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Film {

    public FilmMaster FilmMaster;
    public List<FilmCategory> FilmCategory = new ArrayList<>();

    public FilmType FilmType;
    public FilmLanguage FilmLanguage;
    public FilmCertificate FilmCertificate;

    public RateConfiguration RateConfiguration;

    public HallType HallType;


    public Film.FilmMaster getFilmMaster() {
        return FilmMaster;
    }

    public String getId() {
        return getFilmMaster().id;
    }

    public String getSlug() {
        return getFilmMaster().slug;
    }

    public String getImage() {
        return getFilmMaster().image;
    }

    public String getImageSmall() {
        return getFilmMaster().imageSmall;
    }

    public String getDirectorName() {
        return getFilmMaster().directorName;
    }

    public String getTrailer() {
        return getFilmMaster().trailer;
    }

    public String getStarring() {
        return getFilmMaster().starring;
    }

    public String getFilmDuration() {
        return getFilmMaster().filmDuration;
    }

    public String getBookingOpenDate() {
        return getFilmMaster().bookingOpenDate;
    }


    /**
     * The date is parsed to the start of that day in the default time zone and compared with the
     * current moment, so booking counts as open from the first instant of the opening day. Text
     * that cannot be parsed is logged and treated as not open.
     */
    public Boolean getBookingOpen() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            if(sdf.parse(getBookingOpenDate()).compareTo(new Date()) <= 0) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    public String getFilmName() {
        return getFilmMaster().filmName;
    }

    public String getSynopsis() {
        return getFilmMaster().synopsis;
    }


    public String getFilmLanguage() {
        return FilmLanguage.filmLanguage;
    }

    public String getFilmCertificate() {
        return FilmCertificate.filmCertificate;
    }

    public String getFilmType() {
        return FilmType.filmType;
    }

    /**
     * Joins the category names with a comma and a space, for example "Drama, Thriller"; an empty
     * category list gives an empty string.
     */
    public String getFilmCategories() {
        List<String> filmCategories = new ArrayList<>();
        for(FilmCategory filmCategory: FilmCategory) {
            filmCategories.add(filmCategory.filmCategory);
        }
        return TextUtils.join(", ", filmCategories);
    }

    public String getHallType() {
        return HallType.hallType;
    }

    /**
     * Each wrapper class maps one snake_case JSON key to a single field.
     */
    public class HallType {
        @SerializedName("hall_type")
        public String hallType;
    }

    public class FilmType {
        @SerializedName("film_type")
        public String filmType;
    }

    public class FilmLanguage {
        @SerializedName("film_language")
        public String filmLanguage;
    }

    public class FilmCategory {
        @SerializedName("film_category")
        public String filmCategory;
    }

    public class FilmCertificate {
        @SerializedName("film_certificate")
        public String filmCertificate;
    }

    public class RateConfiguration {
        @SerializedName("blockbuster_date_end")
        public String blockbusterDateEnd;
    }

    /**
     * FilmMaster holds the core details; the image field reads the key "image_medium", not
     * "image".
     */
    public class FilmMaster {
        public String id;
        public String slug;
        @SerializedName("film_name")
        public String filmName;
        @SerializedName("image_medium")
        public String image;
        @SerializedName("image_small")
        public String imageSmall;
        @SerializedName("film_duration")
        public String filmDuration;
        public String trailer;
        @SerializedName("director_name")
        public String directorName;
        public String synopsis;
        @SerializedName("booking_open_date")
        public String bookingOpenDate;
        public String starring;
    }
}
