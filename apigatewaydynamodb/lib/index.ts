// An API Gateway REST API that reads, creates, updates and deletes the items of a DynamoDB table.
import * as apigateway from '@aws-cdk/aws-apigateway';
import * as dynamodb from '@aws-cdk/aws-dynamodb';
import * as iam from '@aws-cdk/aws-iam';
import * as cdk from '@aws-cdk/core';

/**
 * Configuration properties for the ApiGatewayToDynamoDB construct.
 */
export interface ApiGatewayToDynamoDBProps {
  /** Optional - whether the API creates items (POST /); needs createRequestTemplate. */
  readonly allowCreateOperation?: boolean;
  /** Optional - whether the API deletes items (DELETE /{key}). */
  readonly allowDeleteOperation?: boolean;
  /** Optional - whether the API reads items (GET /{key}); on unless false. */
  readonly allowReadOperation?: boolean;
  /** Optional - whether the API updates items (PUT /{key}); needs updateRequestTemplate. */
  readonly allowUpdateOperation?: boolean;
  /** Optional - user provided props for the REST API. */
  readonly apiGatewayProps?: any;
  /** Optional - request template of the create (PutItem) method. */
  readonly createRequestTemplate?: string;
  /** Optional - user provided props to override the default props for the DynamoDB table. */
  readonly dynamoTableProps?: dynamodb.TableProps;
  /** Optional - request template of the update (UpdateItem) method. */
  readonly updateRequestTemplate?: string;
}

export class ApiGatewayToDynamoDB extends cdk.Construct {
  private readonly table: dynamodb.Table;
  private readonly api: apigateway.RestApi;

  constructor(scope: cdk.Construct, id: string, props: ApiGatewayToDynamoDBProps) {
    super(scope, id);
    if (props.allowCreateOperation && !props.createRequestTemplate) {
      throw new Error('createRequestTemplate is required when allowCreateOperation is true');
    }
    if (props.allowUpdateOperation && !props.updateRequestTemplate) {
      throw new Error('updateRequestTemplate is required when allowUpdateOperation is true');
    }
    // The table is keyed by a string 'id' unless the user's props say otherwise.
    const partitionKey = props.dynamoTableProps?.partitionKey ?? { name: 'id', type: dynamodb.AttributeType.STRING };
    this.table = new dynamodb.Table(this, 'DynamoTable', { partitionKey, ...props.dynamoTableProps });
    this.api = new apigateway.RestApi(this, 'RestApi', props.apiGatewayProps);

    // API Gateway calls DynamoDB with this role, which may run only the actions of the methods below.
    const role = new iam.Role(this, 'ApiGatewayRole', {
      assumedBy: new iam.ServicePrincipal('apigateway.amazonaws.com'),
    });
    const item = this.api.root.addResource(`{${partitionKey.name}}`);
    // The partition key value that a request names in its path, as a DynamoDB attribute value.
    const value = `{"${partitionKey.type}": "$input.params('${partitionKey.name}')"}`;
    const actions: string[] = [];
    const addMethod = (resource: apigateway.IResource, httpMethod: string, action: string, template: string) => {
      actions.push(`dynamodb:${action}`);
      resource.addMethod(httpMethod, new apigateway.AwsIntegration({
        service: 'dynamodb',
        action,
        integrationHttpMethod: 'POST',
        options: {
          credentialsRole: role,
          requestTemplates: { 'application/json': template },
          // The service's 4xx and 5xx answers keep their class; anything else is a 200.
          integrationResponses: [
            { statusCode: '200' },
            { statusCode: '400', selectionPattern: '4\\d{2}' },
            { statusCode: '500', selectionPattern: '5\\d{2}' },
          ],
        },
      }), { methodResponses: [{ statusCode: '200' }, { statusCode: '400' }, { statusCode: '500' }] });
    };

    if (props.allowReadOperation !== false) {
      addMethod(item, 'GET', 'Query', `{"TableName": "${this.table.tableName}", `
        + `"KeyConditionExpression": "#k = :v", "ExpressionAttributeNames": {"#k": "${partitionKey.name}"}, `
        + `"ExpressionAttributeValues": {":v": ${value}}}`);
    }
    if (props.allowCreateOperation) {
      addMethod(this.api.root, 'POST', 'PutItem', props.createRequestTemplate!);
    }
    if (props.allowUpdateOperation) {
      addMethod(item, 'PUT', 'UpdateItem', props.updateRequestTemplate!);
    }
    if (props.allowDeleteOperation) {
      addMethod(item, 'DELETE', 'DeleteItem',
        `{"TableName": "${this.table.tableName}", "Key": {"${partitionKey.name}": ${value}}, "ReturnValues": "ALL_OLD"}`);
    }
    if (actions.length > 0) {
      this.table.grant(role, ...actions);
    }
  }

  /** Returns the DynamoDB table. */
  public dynamoTable(): dynamodb.Table {
    return this.table;
  }

  /** Returns the REST API. */
  public restApi(): apigateway.RestApi {
    return this.api;
  }
}
