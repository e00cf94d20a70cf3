/*
 * Base for controller tests. Each subclass fixes a URL prefix, and call posts to that prefix plus
 * the job name plus ".json", using the test's session. read then applies a JsonPath to the reply.
 */
package cn.com.qj.bff.controller;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.jayway.jsonpath.JsonPath;

import java.nio.charset.StandardCharsets;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

@SpringBootTest
@AutoConfigureMockMvc
abstract class JobTest {
    @Autowired
    protected MockMvc mockMvc;
    /**
     * JUnit creates a new test instance per method by default, so a sign-in made in one test
     * method does not carry over to the others.
     */
    protected final MockHttpSession session = new MockHttpSession();
    private final String url;

    JobTest(String url) {
        this.url = url;
    }

    String call(String job, Object... params) throws Exception {
        MockHttpServletRequestBuilder request = post(this.url + job + ".json").session(this.session);
        // params are name, value pairs; an odd count throws on the missing value.
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i].toString(), params[i + 1].toString());
        }
        // Decoded as UTF-8 so that non-ASCII messages compare correctly.
        return this.mockMvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
    }

    String read(String job, String path, Object... params) throws Exception {
        // The Object cast makes String.valueOf take its Object overload; maps then read as
        // {name=value}.
        return String.valueOf((Object) JsonPath.read(call(job, params), path));
    }
}
