/*
 * A user as the API returns it, with id, names, email and role. Every field is null when absent.
 */
package com.calrizo.calrizo.network.models;

public class UserResponse {
    private Integer id;
    private String firstName;
    private String lastName;
    private String email;
    private String role;

    public Integer getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getRole() {
        return role;
    }
}
